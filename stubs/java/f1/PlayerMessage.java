// Stand-in for a Media3 ExoPlayer listener event (shrunk name): the kind and boolean that PluginCallback kind 1 sends with event 23.
package f1;

public final class PlayerMessage {
    public final int a;
    public final boolean b;

    public PlayerMessage(int a, boolean b) {
        this.a = a;
        this.b = b;
    }
}
