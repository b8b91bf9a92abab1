// Stand-in for a Media3 player internal (shrunk name): the base type PluginCallback kind 1 reads from a Wrapper and casts to f1.PlayerHolder.
package h1;

public class Holder {
}
