// Stand-in for Media3's Format (shrunk name, fields under shrunk names): copied from a real Format; d language, e selection flags, k codecs, n sample MIME type, q initialization data, u width, v height, D channel count, E sample rate. real is the Format it was copied from.
package z0;

import androidx.media3.common.Format;

import java.util.List;

public final class q_2 {
    public final Format real;
    public final String d;
    public final int e;
    public final String k;
    public final String n;
    public final List<byte[]> q;
    public final int u;
    public final int v;
    public final int D;
    public final int E;

    public q_2(Format format) {
        this.real = format;
        this.d = format.language;
        this.e = format.selectionFlags;
        this.k = format.codecs;
        this.n = format.sampleMimeType;
        this.q = format.initializationData;
        this.u = format.width;
        this.v = format.height;
        this.D = format.channelCount;
        this.E = format.sampleRate;
    }
}
