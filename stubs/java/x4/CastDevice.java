// Stand-in for a Cast device on the local network (a TV and its default media receiver), and for Cast's CastDevice that names it. Discovery lists the devices on network; a session connects (the receiver app starts, or the device refuses), loads a stream by URL and MIME type, plays, pauses, stops and sets the volume (0 to 1). The device reads HLS, MP4, WebM, MP3, AAC and WAV: on a thread of its own it fetches the URL (and an HLS playlist's first segment); a stream it can't read or fetch, or one it is told to refuse, gets a media error and the idle state with reason ERROR. Its media status goes to the connected clients on the main thread, and every change is logged under "CastDevice".
package x4;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CastDevice {
    /** The devices on the local network, in the order they appeared. */
    public static final List<CastDevice> network = new CopyOnWriteArrayList<>();

    private static final List<String> READABLE = Arrays.asList("application/x-mpegurl", "application/vnd.apple.mpegurl", "video/mp4", "video/webm",
            "audio/mpeg", "audio/mp4", "audio/aac", "audio/wav");

    public final String id;
    public final String name;
    /** The receiver application running on it, or null. */
    public volatile String applicationId;
    /** Set: the device refuses the next connection (the receiver application does not start). */
    public volatile boolean refusesConnection;
    public volatile String url;
    public volatile String mimeType;
    public volatile double volume = 1.0;
    /** MediaStatus player state and idle reason. */
    public volatile int playerState = 1;
    public volatile int idleReason;
    private volatile long positionMs;
    private volatile long playingSince;
    private volatile int loads;
    private final List<z4.RemoteMediaClient> clients = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private CastDevice(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /** A device appears on the network (the one already there under that name, if any). */
    public static CastDevice appear(String name) {
        CastDevice device = named(name);
        if (device != null) return device;
        device = new CastDevice("cast-" + (network.size() + 1), name);
        network.add(device);
        Log.i("CastDevice", name + ": on the network");
        return device;
    }

    public static CastDevice named(String name) {
        for (CastDevice device : network) {
            if (device.name.equals(name) || device.id.equals(name)) return device;
        }
        return null;
    }

    /** A session's client connects and starts the receiver application; false when the device refuses. */
    public boolean connect(String applicationId, z4.RemoteMediaClient client) {
        if (refusesConnection) {
            refusesConnection = false;
            Log.i("CastDevice", name + ": connection refused");
            return false;
        }
        this.applicationId = applicationId;
        clients.add(client);
        Log.i("CastDevice", name + ": receiver " + applicationId + " started");
        return true;
    }

    public void disconnect(z4.RemoteMediaClient client, boolean stopApplication) {
        clients.remove(client);
        if (stopApplication) {
            loads++;
            positionMs = position();
            applicationId = null;
            url = null;
            mimeType = null;
            playerState = 1;
            idleReason = 2;
            Log.i("CastDevice", name + ": receiver stopped");
        }
    }

    public void load(String url, String mimeType, long positionMs, boolean autoplay) {
        int load = ++loads;
        this.url = url;
        this.mimeType = mimeType;
        this.positionMs = positionMs;
        Log.i("CastDevice", name + ": load " + url + " (" + mimeType + ") at " + positionMs + " ms");
        report(4, 0);
        Thread thread = new Thread(() -> {
            String error = mimeType != null && READABLE.contains(mimeType.toLowerCase(Locale.ROOT)) ? fetch(url) : "MEDIA_SRC_NOT_SUPPORTED";
            if (load != loads) return;
            if (error != null) {
                refuse(error);
            } else {
                report(autoplay ? 2 : 3, 0);
            }
        }, "cast-device");
        thread.setDaemon(true);
        thread.start();
    }

    /** Reads the stream as the receiver starts to: null when it can, else the media error's reason. */
    private String fetch(String address) {
        try {
            byte[] body = get(address);
            if (mimeType.toLowerCase(Locale.ROOT).contains("mpegurl")) {
                for (String line : new String(body, "UTF-8").split("\n")) {
                    line = line.trim();
                    if (line.isEmpty() || line.startsWith("#")) continue;
                    byte[] segment = get(new URL(new URL(address), line).toString());
                    Log.i("CastDevice", name + ": first segment " + line + ", " + segment.length + " bytes");
                    break;
                }
            }
            return null;
        } catch (Exception e) {
            Log.i("CastDevice", name + ": can't read " + address + ": " + e);
            return "LOAD_FAILED";
        }
    }

    private static byte[] get(String address) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(30000);
        try {
            if (connection.getResponseCode() >= 400) throw new java.io.IOException("HTTP " + connection.getResponseCode());
            try (InputStream in = connection.getInputStream()) {
                return in.readAllBytes();
            }
        } finally {
            connection.disconnect();
        }
    }

    public void play(boolean play) {
        if (url == null || playerState == 1) return;
        report(play ? 2 : 3, 0);
    }

    public void stop() {
        loads++;
        Log.i("CastDevice", name + ": stop");
        report(1, 2);
    }

    public void setVolume(double volume) {
        this.volume = volume;
        Log.i("CastDevice", name + ": volume " + String.format(Locale.ROOT, "%.2f", volume));
        send();
    }

    /** Approximate stream position. */
    public long position() {
        return playerState == 2 ? positionMs + SystemClock.elapsedRealtime() - playingSince : positionMs;
    }

    /** The device reports a player state and idle reason (as it does on its own, or as a launcher step plays it). */
    public void report(int playerState, int idleReason) {
        if (this.playerState == 2 && playerState != 2) positionMs = position();
        if (playerState == 2 && this.playerState != 2) playingSince = SystemClock.elapsedRealtime();
        this.playerState = playerState;
        this.idleReason = idleReason;
        Log.i("CastDevice", name + ": state " + playerState + ", idle reason " + idleReason);
        send();
    }

    private void send() {
        MediaStatus status = new MediaStatus(playerState, idleReason, volume, url);
        main.post(() -> {
            for (z4.RemoteMediaClient client : clients) client.statusReceived(status);
        });
    }

    /** The device refuses the stream it has: a media error, then idle with reason ERROR. */
    public void refuse(String reason) {
        loads++;
        Log.i("CastDevice", name + ": refuses " + url + " (" + reason + ")");
        main.post(() -> {
            for (z4.RemoteMediaClient client : clients) client.errorReceived(reason);
        });
        report(1, 4);
    }
}
