// Stand-in for media-compat's ParcelableVolumeInfo (shrunk name): a volume type, b audio stream, c control type, d max volume, e current volume.
package h3;

public final class d0_2 {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;
}
