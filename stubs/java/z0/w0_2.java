// Stand-in for Media3's Player.PositionInfo (shrunk name): f is the position in ms.
package z0;

public final class w0_2 {
    public final long f;

    public w0_2(long positionMs) {
        this.f = positionMs;
    }
}
