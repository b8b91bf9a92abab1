// Stand-in for Media3's TrackSelectionParameters (shrunk name): a buildUpon; the UI internals only pass it back to the player.
package z0;

public class m1_2 {
    public l1_2 a() {
        return new l1_2();
    }
}
