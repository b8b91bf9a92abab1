// Stand-in for Media3's HlsMediaPlaylist.Segment (shrunk name): e start time offset, c duration (µs).
package k1;

public class i {
    public long c;
    public long e;
}
