/*
 * Splits samples around a seek. Until a video keyframe reaches segmentEndUs, segmentSamples
 * gathers video from the first keyframe near startUs together with the other tracks. From
 * that keyframe on, every sample goes to the remuxer's pendingSamples. done.element and keyframeSeen.element
 * carry this state between calls.
 */
package app.remux;

import java.util.ArrayList;

import kotlin.Unit;

public final class PreRollFilter implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.internal.Ref.BooleanRef done;
    public final HlsRemuxer relay;
    public final long segmentEndUs;
    public final kotlin.jvm.internal.Ref.BooleanRef keyframeSeen;
    public final ArrayList segmentSamples;
    public final long startUs;
    public final boolean trimOtherTracks;

    public PreRollFilter(kotlin.jvm.internal.Ref.BooleanRef done, HlsRemuxer relay, long segmentEndUs, kotlin.jvm.internal.Ref.BooleanRef keyframeSeen, ArrayList segmentSamples, long startUs, boolean trimOtherTracks) {
        this.done = done;
        this.relay = relay;
        this.segmentEndUs = segmentEndUs;
        this.keyframeSeen = keyframeSeen;
        this.segmentSamples = segmentSamples;
        this.startUs = startUs;
        this.trimOtherTracks = trimOtherTracks;
    }

    @Override
    public final Object invoke(Object obj) {
        Sample sample = (Sample) obj;
        kotlin.jvm.internal.Ref.BooleanRef done = this.done;
        HlsRemuxer hlsRemuxer = this.relay;
        long timeUs = sample.timeUs;
        if (done.element) {
            hlsRemuxer.pendingSamples.add(sample);
        } else {
            if (sample.trackId == hlsRemuxer.videoTrackIndex) {
                boolean keyframe = sample.keyframe;
                // Both keyframe checks allow 1000 µs of slack: with segmentEndUs 5,000,000, a
                // keyframe at 4,999,200 already ends the segment.
                if (keyframe && timeUs >= this.segmentEndUs - 1000L) {
                    done.element = true;
                    hlsRemuxer.pendingSamples.add(sample);
                } else {
                    kotlin.jvm.internal.Ref.BooleanRef keyframeSeen = this.keyframeSeen;
                    if (keyframeSeen.element) {
                        segmentSamples.add(sample);
                    } else if (keyframe && timeUs >= startUs - 1000L) {
                        keyframeSeen.element = true;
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
