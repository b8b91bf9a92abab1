/*
 * Sorts each demuxed sample into the current segment, into a buffer of early non-video samples, or
 * onto the remuxer's pending list for the next segment. The segment opens on the first video
 * keyframe at or after startUs, which sets videoStarted, startOffsetUs and segmentEndUs on the
 * shared HlsRemuxer. It closes on the first video sample at or after segmentEndUs, which sets
 * done.element. Video samples without a picture slice are held in pendingVideoData, so no video sample
 * is routed without one.
 */
package app.remux;

import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

import kotlin.Unit;

import z0.q_2;

public final class KeyframeFilter implements kotlin.jvm.functions.Function1 {
    public final HlsRemuxer relay;
    public final Ref.BooleanRef done;
    /**
     * firstKeyframeUs and segmentEndUs are written through their a fields and read back on later
     * calls, so every sample of one segment must see the same objects.
     */
    public final Ref.LongRef firstKeyframeUs;
    public final ArrayList segmentSamples;
    public final long startUs;
    public final ArrayList earlySamples;
    public final Ref.LongRef segmentEndUs;
    public final int segmentIndex;
    public final long requestedEndUs;

    public KeyframeFilter(HlsRemuxer relay, Ref.BooleanRef done, Ref.LongRef firstKeyframeUs, ArrayList segmentSamples, long startUs, ArrayList earlySamples, Ref.LongRef segmentEndUs, int segmentIndex, long requestedEndUs) {
        this.relay = relay;
        this.done = done;
        this.firstKeyframeUs = firstKeyframeUs;
        this.segmentSamples = segmentSamples;
        this.startUs = startUs;
        this.earlySamples = earlySamples;
        this.segmentEndUs = segmentEndUs;
        this.segmentIndex = segmentIndex;
        this.requestedEndUs = requestedEndUs;
    }

    @Override
    public final Object invoke(Object obj) {
        Sample sample = (Sample) obj;
        HlsRemuxer relay = this.relay;
        ArrayList pendingSamples = relay.pendingSamples;
        int trackId = sample.trackId;
        byte[] data = sample.data;
        int videoTrackIndex = relay.videoTrackIndex;
        int index = 0;
        merge: {
            if (trackId == videoTrackIndex) {
                q_2 videoFormat = relay.videoFormat;
                Integer codecTag = RelayManager.videoCodecTag(videoFormat);
                boolean hevc = codecTag != null && codecTag.intValue() == 36;
                int pos = 0;
                while (true) {
                    // The scan needs a header byte after the 00 00 01 start code, so it stops once
                    // fewer than four bytes remain from pos.
                    int headerPos = pos + 3;
                    if (headerPos >= data.length) {
                        break;
                    }
                    if (data[pos] == 0 && data[pos + 1] == 0 && data[pos + 2] == 1) {
                        byte header = data[headerPos];
                        if (hevc) {
                            // HEVC picture slices are NAL types below 32
                            if (((header & 0xff) >> 1 & 0x3f) >= 32) {
                                // A non-picture NAL unit is skipped by moving to its header byte;
                                // the next pass scans on from there.
                                pos = headerPos;
                                continue;
                            }
                        } else {
                            // AVC picture slices are NAL types 1 to 5
                            int nalType = header & 0x1f;
                            if (1 > nalType || nalType >= 6) {
                                pos = headerPos;
                                continue;
                            }
                        }
                        byte[] pending = relay.pendingVideoData;
                        if (pending == null) {
                            break merge;
                        }
                        relay.pendingVideoData = null;
                        // The held bytes go in front of this sample's bytes, keeping the NAL
                        // order, and the merged sample keeps this sample's time and keyframe flag.
                        sample = new Sample(sample.trackId, sample.timeUs, sample.keyframe, kotlin.collections.ArraysKt.plus(pending, data));
                        break merge;
                    }
                    pos++;
                }
                // no picture in this sample: keep its data for the next one
                byte[] pending = relay.pendingVideoData;
                relay.pendingVideoData = pending != null ? kotlin.collections.ArraysKt.plus(pending, data) : data;
                sample = null;
            }
        }
        if (sample != null) {
            long timeUs = sample.timeUs;
            Ref.BooleanRef done = this.done;
            // Once the segment has closed, every later sample of any track goes to pendingSamples.
            if (done.element) {
                pendingSamples.add(sample);
            } else if (sample.trackId != relay.videoTrackIndex) {
                if (relay.videoStarted) {
                    // Example: with the first keyframe at 40,000 µs, an audio sample at 45,000
                    // joins the segment and one at 30,000 is dropped.
                    if (timeUs >= firstKeyframeUs.element) {
                        segmentSamples.add(sample);
                    }
                } else if (timeUs >= startUs) {
                    earlySamples.add(sample);
                }
            } else if (!relay.videoStarted) {
                // Video before that keyframe is dropped, so the segment always opens on a
                // keyframe.
                if (sample.keyframe && timeUs >= startUs) {
                    relay.videoStarted = true;
                    firstKeyframeUs.element = timeUs;
                    // With startUs 0 and the keyframe at 40,000 µs, startOffsetUs becomes 40,000.
                    relay.startOffsetUs = timeUs - startUs;
                    segmentEndUs.element = relay.clampTimestamp(segmentIndex, requestedEndUs);
                    segmentSamples.add(sample);
                    int size = earlySamples.size();
                    while (index < size) {
                        Object early = earlySamples.get(index);
                        index++;
                        // Early non-video samples older than the keyframe are dropped, so no track
                        // starts before it.
                        if (((Sample) early).timeUs >= firstKeyframeUs.element) {
                            segmentSamples.add(early);
                        }
                    }
                    earlySamples.clear();
                }
            } else if (timeUs >= segmentEndUs.element) {
                done.element = true;
                pendingSamples.add(sample);
            } else {
                segmentSamples.add(sample);
            }
        }
        return Unit.INSTANCE;
    }
}
