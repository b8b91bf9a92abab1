// Stand-in for Media3 session's MediaSessionLegacyStub (shrunk name): e and l its MediaSessionCompat (a p0_2).
package app.cast2;

public class n0_2 {
    public final Object e;
    public final p0_2 l;

    public n0_2(p0_2 sessionCompat) {
        this.e = sessionCompat;
        this.l = sessionCompat;
    }
}
