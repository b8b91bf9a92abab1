// Stand-in for Media3 session's SessionTask handler (renamed): answers one controller request with a future.
package app.cast2;

public interface SessionTaskHandler {
    Object handle(SessionHost session, ControllerRecord controller, int seq);
}
