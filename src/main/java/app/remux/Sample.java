/*
 * One demuxed sample as SampleBuffer cuts it out: the extractor's track id, its time in
 * microseconds (the source's time offset already taken off), the keyframe flag and its bytes.
 * Identity equality is kept, so a sample can key a map.
 */
package app.remux;

public final class Sample {
    public final int trackId;
    public final long timeUs;
    public final boolean keyframe;
    public final byte[] data;

    public Sample(int trackId, long timeUs, boolean keyframe, byte[] data) {
        this.trackId = trackId;
        this.timeUs = timeUs;
        this.keyframe = keyframe;
        this.data = data;
    }
}
