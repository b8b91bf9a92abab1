// Stand-in for Media3 session's ControllerInfo (shrunk name, as com.getcapacitor.a_2 casts it): the controller itself, a ServiceRequest.
package app.cast2;

public class r_2 extends ServiceRequest {
}
