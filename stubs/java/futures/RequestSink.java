// Stand-in for Media3 session's legacy-stub SessionTask (renamed): one request run for a controller.
package futures;

public interface RequestSink {
    void dispatchRequest(app.cast2.ServiceRequest controller);
}
