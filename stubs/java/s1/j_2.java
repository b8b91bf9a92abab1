// Stand-in for Media3's DefaultTrackSelector.Parameters (shrunk name): i and j the viewport width and height, l whether the viewport orientation may change.
package s1;

public final class j_2 {
    public final int i;
    public final int j;
    public final boolean l;

    public j_2(int viewportWidth, int viewportHeight, boolean viewportOrientationMayChange) {
        this.i = viewportWidth;
        this.j = viewportHeight;
        this.l = viewportOrientationMayChange;
    }
}
