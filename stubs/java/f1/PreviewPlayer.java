// Stand-in for Media3's ExoPlayerImpl flag holder (shrunk name): the boolean flag PluginCallback kind 1 sets and the listener set it sends event 23 to; sendEvent keeps nothing.
package f1;

public class PreviewPlayer {
    public boolean enabled;
    public final Listeners listeners = new Listeners();

    /** Media3's ListenerSet here: the event goes nowhere. */
    public static class Listeners {
        public void sendEvent(int event, Object message) {
        }
    }
}
