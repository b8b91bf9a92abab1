// Stand-in for Media3's DefaultTrackSelector TrackInfo.Factory (shrunk name): e makes the track infos of one track group.
package app.customtabs;

public interface c_2 {
    b6.a1_2 e(int rendererIndex, z0.h1_2 group, int[] supportFlags);
}
