// Stand-in for Media3's ExtractorOutput (shrunk name): m is track(id, type), c endTracks, o seekMap.
package w1;

public interface n_2 {
    f0_2 m(int id, int type);

    void c();

    void o(z_2 seekMap);
}
