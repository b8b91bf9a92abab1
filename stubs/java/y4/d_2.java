// Stand-in for the Cast framework's CastSession (shrunk name): the session to one device; j its RemoteMediaClient, d(volume) sets the device's volume, 0 to 1 (kept in volume here).
package y4;

public class d_2 {
    public final x4.CastDevice device;
    public final z4.RemoteMediaClient j;
    public double volume;

    public d_2(x4.CastDevice device) {
        this.device = device;
        this.j = new z4.RemoteMediaClient(device);
    }

    public void d(double volume) {
        this.volume = volume;
        device.setVolume(volume);
    }
}
