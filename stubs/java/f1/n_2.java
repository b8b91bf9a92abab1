// Stand-in for Media3's ExoPlaybackException (shrunk name): j is the type (1 = renderer), m the renderer's format.
package f1;

import androidx.media3.exoplayer.ExoPlaybackException;

public final class n_2 extends z0.q0_2 {
    public final int j;
    public final z0.q_2 m;

    public n_2(ExoPlaybackException real) {
        super(real);
        this.j = real.type;
        this.m = real.rendererFormat == null ? null : new z0.q_2(real.rendererFormat);
    }
}
