// Stand-in for a Media3 ExoPlayer internal (shrunk name): the Holder that carries the player PluginCallback kind 1 sets its flag on.
package f1;

import h1.Holder;

public class PlayerHolder extends Holder {
    public PreviewPlayer player;
}
