// Stand-in for Media3 session's ConnectionResult (shrunk name): a the session commands, b the player commands, c and d the custom layout and media button preferences (null: the session's own).
package app.cast2;

public class p_2 {
    public final t1_2 a;
    public final androidx.media3.common.Player.Commands b;
    public final b6.i0_2 c;
    public final b6.i0_2 d;

    public p_2(t1_2 sessionCommands, androidx.media3.common.Player.Commands playerCommands, b6.i0_2 customLayout, b6.i0_2 mediaButtonPreferences) {
        this.a = sessionCommands;
        this.b = playerCommands;
        this.c = customLayout;
        this.d = mediaButtonPreferences;
    }
}
