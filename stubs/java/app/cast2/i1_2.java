// Stand-in for Media3 session's MediaItemPlayerTask (shrunk name, as com.getcapacitor.a_2 casts it): a ServiceConfig.
package app.cast2;

public interface i1_2 extends ServiceConfig {
}
