/*
 * Splits samples around a seek. Until a video keyframe reaches seekTargetUs, preRollSamples
 * gathers video from the first keyframe near preRollStartUs together with the other tracks. From
 * that keyframe on, every sample goes to the remuxer's pendingSamples. done.a and keyframeSeen.a
 * carry this state between calls.
 */
package app.remux;

import java.util.ArrayList;

import kotlin.Unit;

public final class PreRollFilter implements ba.l_2 {
    public final ca.l_2 done;
    public final HlsRemuxer relay;
    public final long seekTargetUs;
    public final ca.l_2 keyframeSeen;
    public final ArrayList preRollSamples;
    public final long preRollStartUs;
    public final boolean trimOtherTracks;

    public PreRollFilter(ca.l_2 done, HlsRemuxer relay, long seekTargetUs, ca.l_2 keyframeSeen, ArrayList preRollSamples, long preRollStartUs, boolean trimOtherTracks) {
        this.done = done;
        this.relay = relay;
        this.seekTargetUs = seekTargetUs;
        this.keyframeSeen = keyframeSeen;
        this.preRollSamples = preRollSamples;
        this.preRollStartUs = preRollStartUs;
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
                // Both keyframe checks allow 1000 µs of slack: with seekTargetUs 5,000,000, a
                // keyframe at 4,999,200 already ends the pre-roll.
                if (keyframe && timeUs >= this.seekTargetUs - 1000L) {
                    done.a = true;
                    hlsRemuxer.pendingSamples.add(sample);
                } else {
                    ca.l_2 keyframeSeen = this.keyframeSeen;
                    if (keyframeSeen.a) {
                        preRollSamples.add(sample);
                    } else if (keyframe && timeUs >= preRollStartUs - 1000L) {
                        keyframeSeen.a = true;
                        preRollSamples.add(sample);
                    }
                }
            } else if (!trimOtherTracks || timeUs >= preRollStartUs) {
                preRollSamples.add(sample);
            }
        }
        return Unit.INSTANCE;
    }
}
