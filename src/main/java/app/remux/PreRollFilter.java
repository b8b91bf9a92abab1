/*
 * Splits samples around a seek. Until a video keyframe reaches segmentEndUs, segmentSamples
 * gathers video from the first keyframe near startUs together with the other tracks. From
 * that keyframe on, every sample goes to the remuxer's pendingSamples. done.a and keyframeSeen.a
 * carry this state between calls.
 */
package app.remux;

import java.util.ArrayList;

import kotlin.Unit;

public final class PreRollFilter implements ba.l_2 {
    public final ca.l_2 done;
    public final HlsRemuxer relay;
    public final long segmentEndUs;
    public final ca.l_2 keyframeSeen;
    public final ArrayList segmentSamples;
    public final long startUs;
    public final boolean trimOtherTracks;

    public PreRollFilter(ca.l_2 done, HlsRemuxer relay, long segmentEndUs, ca.l_2 keyframeSeen, ArrayList segmentSamples, long startUs, boolean trimOtherTracks) {
        this.done = done;
        this.relay = relay;
        this.segmentEndUs = segmentEndUs;
        this.keyframeSeen = keyframeSeen;
        this.segmentSamples = segmentSamples;
        this.startUs = startUs;
        this.trimOtherTracks = trimOtherTracks;
    }

    @Override
    public final Object a(Object obj) {
        Sample sample = (Sample) obj;
        ca.l_2 done = this.done;
        HlsRemuxer hlsRemuxer = this.relay;
        long timeUs = sample.timeUs;
        if (done.a) {
            hlsRemuxer.pendingSamples.add(sample);
        } else {
            if (sample.trackId == hlsRemuxer.videoTrackIndex) {
                boolean keyframe = sample.keyframe;
                // Both keyframe checks allow 1000 µs of slack: with segmentEndUs 5,000,000, a
                // keyframe at 4,999,200 already ends the segment.
                if (keyframe && timeUs >= this.segmentEndUs - 1000L) {
                    done.a = true;
                    hlsRemuxer.pendingSamples.add(sample);
                } else {
                    ca.l_2 keyframeSeen = this.keyframeSeen;
                    if (keyframeSeen.a) {
                        segmentSamples.add(sample);
                    } else if (keyframe && timeUs >= startUs - 1000L) {
                        keyframeSeen.a = true;
                        segmentSamples.add(sample);
                    }
                }
            } else if (!trimOtherTracks || timeUs >= startUs) {
                segmentSamples.add(sample);
            }
        }
        return Unit.INSTANCE;
    }
}
