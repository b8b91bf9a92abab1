// Stand-in for Media3 session's MediaItemPlayerTask as TaskRunner sees it (renamed; i1_2 is its shrunk name): only passed on.
package app.cast2;

public interface ServiceConfig {
}
