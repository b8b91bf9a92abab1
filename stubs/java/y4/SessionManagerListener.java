// Stand-in for the Cast framework's SessionManagerListener<CastSession>: told on the main thread when a session to a device starts, fails to start (with a Cast status code) or ends.
package y4;

public interface SessionManagerListener {
    default void onSessionStarted(d_2 session, String sessionId) {
    }

    default void onSessionStartFailed(d_2 session, int error) {
    }

    default void onSessionEnded(d_2 session, int error) {
    }
}
