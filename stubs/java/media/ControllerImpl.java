// Stand-in for AndroidX media-compat's MediaControllerImplApi21 (renamed): its token under lock, and the ready callback.
package media;

public class ControllerImpl {
    public final Object lock = new Object();
    public final SessionToken token = new SessionToken();
    public boolean ready;

    public void onSessionReady() {
        ready = true;
    }
}
