// Stand-in for a Media3 player internal (shrunk name): holds the inner Holder that PluginCallback kind 1 reaches the player through.
package h1;

public class Wrapper {
    public Holder inner;
}
