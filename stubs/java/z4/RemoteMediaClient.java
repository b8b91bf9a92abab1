// Stand-in for the Cast framework's RemoteMediaClient (renamed): a session's media channel to its device. load, play, pause and stop go to the device; what the device answers comes back on the main thread: d() is its last media status (getMediaStatus), the callbacks hear onStatusUpdated and onMediaError.
package z4;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RemoteMediaClient {
    public interface Callback {
        default void onStatusUpdated() {
        }

        /** The receiver's media error (its reason, e.g. MEDIA_SRC_NOT_SUPPORTED). */
        default void onMediaError(String reason) {
        }
    }

    public final x4.CastDevice device;
    private final List<Callback> callbacks = new CopyOnWriteArrayList<>();
    private x4.MediaStatus status;

    public RemoteMediaClient(x4.CastDevice device) {
        this.device = device;
    }

    /** getMediaStatus: null until the device has reported one. */
    public x4.MediaStatus d() {
        return status;
    }

    public void registerCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public void load(String url, String mimeType, long positionMs, boolean autoplay) {
        device.load(url, mimeType, positionMs, autoplay);
    }

    public void play() {
        device.play(true);
    }

    public void pause() {
        device.play(false);
    }

    public void stop() {
        device.stop();
    }

    public long getApproximateStreamPosition() {
        return device.position();
    }

    /** The device's status, on the main thread. */
    public void statusReceived(x4.MediaStatus status) {
        this.status = status;
        for (Callback callback : callbacks) callback.onStatusUpdated();
    }

    /** The device's media error, on the main thread. */
    public void errorReceived(String reason) {
        for (Callback callback : callbacks) callback.onMediaError(reason);
    }
}
