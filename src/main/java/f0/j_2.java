/*
 * A shrunk no-argument lambda class (Function0) whose kind picks the body. Kind 1 is the relay's
 * "header read far enough" test over a MediaExtractor, the same rule as SplashSupplier's stage 1:
 * the extractor has ended its track list, given a seek map and received a sample, and either every
 * track has its format (once a video format is among them) or 300 samples have gone by.
 */
package f0;

import android.util.SparseArray;

import app.remux.MediaExtractor;
import app.remux.SampleBuffer;

import java.util.ArrayList;

import androidx.media3.common.MimeTypes;
import z0.q_2;

public final class j_2 implements kotlin.jvm.functions.Function0 {
    public final int a;
    public final Object b;

    public j_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 1: {
                MediaExtractor source = (MediaExtractor) this.b;
                if (!source.tracksEnded || source.seekMap == null || !source.dataReceived) {
                    return Boolean.FALSE;
                }
                SparseArray tracks = source.tracks;
                ArrayList<q_2> formats = new ArrayList<>();
                for (int i = 0; i < tracks.size(); i++) {
                    q_2 format = ((SampleBuffer) tracks.valueAt(i)).format;
                    if (format != null) {
                        formats.add(format);
                    }
                }
                q_2 video = null;
                for (q_2 format : formats) {
                    if (MimeTypes.isVideo(format.n)) {
                        video = format;
                        break;
                    }
                }
                if (video != null && formats.size() == tracks.size()) {
                    return Boolean.TRUE;
                }
                return Boolean.valueOf(source.sampleCount >= 300);
            }
            default:
                throw new UnsupportedOperationException("j_2 kind " + this.a);
        }
    }
}
