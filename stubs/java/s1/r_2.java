// Stand-in for Media3's ExoTrackSelection (shrunk name): length the track count, b whether track i is excluded at time nowMs.
package s1;

public interface r_2 {
    int length();

    boolean b(int index, long nowMs);
}
