// Stand-in for Media3 session's PlayerWrapper (shrunk name): P0 the player info to bundle, y the available commands.
package app.cast2;

public class q1_2 {
    public Object info;
    public androidx.media3.common.Player.Commands commands;

    public Object P0() {
        return this.info;
    }

    public androidx.media3.common.Player.Commands y() {
        return this.commands;
    }
}
