// Stand-in for Media3's DefaultTrackSelector.VideoTrackInfo (shrunk name): keeps what it is built from; h tells whether the track is within the viewport's pixel limit.
package s1;

import z0.h1_2;

public final class o_2 {
    public final int a;
    public final h1_2 b;
    public final int c;
    public final j_2 d;
    public final int e;
    public final String f;
    public final int g;
    public final boolean h;

    public o_2(int rendererIndex, h1_2 group, int trackIndex, j_2 parameters, int formatSupport, String language,
            int mixedMimeTypeSupport, boolean isSuitableForViewport) {
        this.a = rendererIndex;
        this.b = group;
        this.c = trackIndex;
        this.d = parameters;
        this.e = formatSupport;
        this.f = language;
        this.g = mixedMimeTypeSupport;
        this.h = isSuitableForViewport;
    }
}
