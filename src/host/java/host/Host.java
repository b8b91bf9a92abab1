/*
 * The host's part, not the app's: starts MainActivity under Robolectric, registers what a device has
 * (storage figures, a Wi-Fi network with an IPv4 address, an AAC encoder), plays the web layer (plugin calls through Capacitor's JavaScript interface) and
 * records what the app sends back to the page: call answers and plugin events.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.obverel.mystiktv.MainActivity;

import java.io.PrintStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWebView;

public final class Host {
    /** What the page receives: every window.Capacitor.fromNative(...) message, in order. */
    static final List<JSONObject> messages = new ArrayList<>();
    static PrintStream out = System.out;
    private static final AtomicInteger callbackIds = new AtomicInteger();

    public ActivityController<MainActivity> controller;
    public MainActivity activity;
    public WebView webView;
    public final List<Throwable> previousHandlerGot = new ArrayList<>();

    /** Robolectric's WebView, recording what the app evaluates in the page. Set with @Config(shadows = ...). */
    @Implements(WebView.class)
    public static class PageShadow extends ShadowWebView {
        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            super.evaluateJavascript(script, callback);
            String prefix = "window.Capacitor.fromNative(";
            if (!script.startsWith(prefix)) return;
            try {
                JSONObject message = new JSONObject(script.substring(prefix.length(), script.lastIndexOf(')')));
                synchronized (messages) {
                    messages.add(message);
                }
                print(message);
            } catch (Exception e) {
                out.println("page: " + script);
            }
        }
    }

    /**
     * The device's file calls on a descriptor, which Robolectric leaves out (lseek only pretends, ftruncate does
     * nothing, fstatvfs answers null): the Storage Access Framework path writes through them. fstatvfs reports the
     * same figures as StatFs. Set with @Config(shadows = ...) next to PageShadow.
     */
    @Implements(android.system.Os.class)
    public static class DeviceOs {
        @Implementation
        protected static long lseek(java.io.FileDescriptor fd, long offset, int whence) throws android.system.ErrnoException {
            try {
                java.nio.channels.FileChannel channel = new java.io.FileInputStream(fd).getChannel();
                long from = whence == android.system.OsConstants.SEEK_CUR ? channel.position() : whence == android.system.OsConstants.SEEK_END ? channel.size() : 0;
                channel.position(from + offset);
                return from + offset;
            } catch (java.io.IOException e) {
                throw new android.system.ErrnoException("lseek", android.system.OsConstants.EIO);
            }
        }

        @Implementation
        protected static void ftruncate(java.io.FileDescriptor fd, long length) throws android.system.ErrnoException {
            try {
                java.nio.channels.FileChannel channel = new java.io.FileOutputStream(fd).getChannel();
                long position = channel.position();
                channel.truncate(length);
                channel.position(position);
            } catch (java.io.IOException e) {
                throw new android.system.ErrnoException("ftruncate", android.system.OsConstants.EINVAL);
            }
        }

        @Implementation
        protected static android.system.StructStatVfs fstatvfs(java.io.FileDescriptor fd) {
            return new android.system.StructStatVfs(4096, 4096, 16 * 1024 * 1024, 8 * 1024 * 1024, 8 * 1024 * 1024, 0, 0, 0, 0, 0, 255);
        }

        /** Robolectric's own answer (this shadow takes the place of its ShadowOs). */
        @Implementation
        protected static long sysconf(int name) throws Exception {
            java.lang.reflect.Method sysconf = org.robolectric.shadows.ShadowOs.class.getDeclaredMethod("sysconf", int.class);
            sysconf.setAccessible(true);
            return (Long) sysconf.invoke(null, name);
        }
    }

    static void print(JSONObject message) {
        String who = message.optString("pluginId") + "." + message.optString("methodName");
        if (message.has("eventName")) {
            out.println("event " + message.optString("pluginId") + " " + message.optString("eventName") + " " + message.opt("data"));
        } else if (message.optBoolean("success")) {
            out.println("result " + who + " " + shorten(message.opt("data")));
        } else {
            JSONObject error = message.optJSONObject("error");
            out.println("error " + who + " " + (error == null ? "" : error.optString("code") + " " + error.optString("message")));
        }
    }

    /** An answer for the log: its string values longer than 300 characters are cut, with their length. */
    static Object shorten(Object data) {
        if (!(data instanceof JSONObject)) return data;
        JSONObject copy = new JSONObject();
        for (java.util.Iterator<String> keys = ((JSONObject) data).keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = ((JSONObject) data).opt(key);
            String text = value instanceof String ? (String) value : "";
            try {
                copy.put(key, text.length() > 300 ? text.substring(0, 200) + "... (" + text.length() + " chars)" : value);
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return copy;
    }

    /** Starts the app as a device would, with storage figures and a default handler of its own. */
    public Host start() {
        messages.clear();
        ShadowLog.stream = out;
        // 64 GiB of storage, 32 GiB free, on every volume the app writes to.
        ShadowStatFs.registerStats("/", 16 * 1024 * 1024, 8 * 1024 * 1024, 8 * 1024 * 1024);
        // The system's folder picker (DocumentsUI): pickFolder answers it.
        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.name = "com.android.documentsui.picker.PickActivity";
        picker.activityInfo.packageName = "com.android.documentsui";
        picker.activityInfo.applicationInfo = new ApplicationInfo();
        picker.activityInfo.applicationInfo.packageName = "com.android.documentsui";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), picker);
        Documents.register();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            previousHandlerGot.add(error);
            out.println("previous handler: " + thread.getName() + " " + error);
        });
        wifi(RuntimeEnvironment.getApplication());
        aacEncoder();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        webView = find(activity.getWindow().getDecorView(), WebView.class);
        idle(50);
        return this;
    }

    /**
     * A connected Wi-Fi network, as a device on a LAN has: the Cast relay builds its URL from its IPv4
     * address. The address is the unspecified one (all zeros): not a loopback address to the app, yet a
     * connection to it reaches this machine only, so the relay and its clients stay on this machine.
     */
    static void wifi(Context context) {
        InetAddress address;
        try {
            address = InetAddress.getByAddress(new byte[4]);
        } catch (java.net.UnknownHostException e) {
            throw new IllegalStateException(e);
        }
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        Network network = ShadowNetwork.newInstance(101);
        shadowOf(connectivity).addNetwork(network, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities);
        LinkProperties link = new LinkProperties();
        link.addLinkAddress(new LinkAddress(address, 24));
        shadowOf(connectivity).setLinkProperties(network, link);
    }

    /** One AAC-LC frame of stereo silence (what the device's encoder gives for silent input). */
    static final byte[] SILENT_AAC = {0x21, 0x10, 0x04, 0x60, (byte) 0x8c, 0x1c};

    /**
     * The device's AAC encoder ("audio/mp4a-latm"), in MediaCodecList and for createEncoderByType: each
     * input buffer of 1024 stereo 16-bit frames comes out as one AAC frame; the stand-in encodes every
     * input as silence.
     */
    static void aacEncoder() {
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, "audio/mp4a-latm");
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder()
                .setName("c2.device.aac.encoder")
                .setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(format)
                        .setIsEncoder(true)
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0])
                        .build())
                .build());
        ShadowMediaCodec.addEncoder("audio/mp4a-latm", new ShadowMediaCodec.CodecConfig(4096, 1024, (in, out) -> {
            in.position(in.limit());
            out.put(SILENT_AAC);
        }));
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Calls Plugin.method with options the way the web layer does; answers the callback id. */
    public String send(String pluginMethod, JSONObject options) throws Exception {
        int dot = pluginMethod.indexOf('.');
        String callbackId = String.valueOf(callbackIds.incrementAndGet());
        JSONObject message = new JSONObject()
                .put("callbackId", callbackId)
                .put("pluginId", pluginMethod.substring(0, dot))
                .put("methodName", pluginMethod.substring(dot + 1))
                .put("options", options == null ? new JSONObject() : options);
        Object channel = shadowOf(webView).getJavascriptInterface("androidBridge");
        channel.getClass().getMethod("postMessage", String.class).invoke(channel, message.toString());
        return callbackId;
    }

    /** The engine the ObverelPlayer plugin plays on, or null: what the user's seek bar moves and its label shows. */
    public androidx.media3.common.Player player() throws Exception {
        Object plugin = activity.getBridge().getPlugin("ObverelPlayer").getInstance();
        java.lang.reflect.Field exo = plugin.getClass().getDeclaredField("exoPlayer");
        exo.setAccessible(true);
        return (androidx.media3.common.Player) exo.get(plugin);
    }

    /**
     * A press of a remote's key, as a device handles it: the press takes the window out of touch mode (the view
     * root's ensureTouchMode), the activity dispatches it, and an arrow that no view took moves the focus that way.
     */
    public void key(int code) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Object viewRoot = decor.getViewRootImpl();
        java.lang.reflect.Method leaveTouchMode = viewRoot.getClass().getDeclaredMethod("ensureTouchMode", boolean.class);
        leaveTouchMode.setAccessible(true);
        leaveTouchMode.invoke(viewRoot, false);
        boolean taken = activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, code));
        int direction = code == android.view.KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP : code == android.view.KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN
                : code == android.view.KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT : code == android.view.KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT : 0;
        View focused = decor.findFocus();
        View next = taken || direction == 0 || focused == null ? null : focused.focusSearch(direction);
        if (next != null) next.requestFocus(direction);
        activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, code));
        idle(20);
    }

    /** Sends a call and waits up to timeoutMs for its answer; null when none came. */
    public JSONObject call(String pluginMethod, JSONObject options, long timeoutMs) throws Exception {
        return answer(send(pluginMethod, options), timeoutMs);
    }

    /** Waits up to timeoutMs for the answer to a call sent earlier; null when none came. */
    public JSONObject answer(String callbackId, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            idle(10);
            synchronized (messages) {
                for (JSONObject m : messages) {
                    if (callbackId.equals(m.optString("callbackId"))) return m;
                }
            }
        }
        return null;
    }

    public JSONObject call(String pluginMethod, JSONObject options) throws Exception {
        return call(pluginMethod, options, 15000);
    }

    /** The events a plugin sent so far under that name. */
    public List<JSONObject> events(String pluginId, String eventName) {
        List<JSONObject> found = new ArrayList<>();
        synchronized (messages) {
            for (JSONObject m : messages) {
                if (pluginId.equals(m.optString("pluginId")) && eventName.equals(m.optString("eventName"))) found.add(m.optJSONObject("data"));
            }
        }
        return found;
    }

    /** Lets ms of time pass: worker threads run in real time and the main looper follows. */
    public void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            try {
                Thread.sleep(Math.min(10, Math.max(1, end - System.currentTimeMillis())));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            device();
        } while (System.currentTimeMillis() < end);
    }

    private final Map<String, ServiceController<Service>> services = new HashMap<>();
    private final Map<Integer, String> shown = new HashMap<>();
    private boolean keepScreenOn;

    /**
     * What the system does between two looper turns: runs the services the app started (Robolectric only records
     * the intents) and destroys those stopped; prints what comes and goes: services, notifications, keep-screen-on.
     */
    @SuppressWarnings("unchecked")
    private void device() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (Intent intent; (intent = app.getNextStartedService()) != null; ) {
            String name = intent.getComponent().getClassName();
            ServiceController<Service> service = services.get(name);
            if (service == null) {
                try {
                    service = Robolectric.buildService((Class<Service>) Class.forName(name), intent).create();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                services.put(name, service);
                out.println("service started " + name);
            }
            service.withIntent(intent).startCommand(0, 1);
        }
        for (Intent intent; (intent = app.getNextStoppedService()) != null; ) {
            stop(intent.getComponent().getClassName());
        }
        for (String name : new ArrayList<>(services.keySet())) {
            if (shadowOf(services.get(name).get()).isStoppedBySelf()) stop(name);
        }
        Map<Integer, String> now = new HashMap<>();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (StatusBarNotification posted : manager.getActiveNotifications()) {
            Notification notification = posted.getNotification();
            now.put(posted.getId(), notification.extras.getCharSequence(Notification.EXTRA_TITLE) + " | " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        for (Map.Entry<Integer, String> e : now.entrySet()) {
            if (!e.getValue().equals(shown.get(e.getKey()))) out.println("notification " + e.getKey() + ": " + e.getValue());
        }
        for (Integer id : shown.keySet()) {
            if (!now.containsKey(id)) out.println("notification " + id + " gone");
        }
        shown.clear();
        shown.putAll(now);
        if (webView != null && webView.getKeepScreenOn() != keepScreenOn) {
            keepScreenOn = webView.getKeepScreenOn();
            out.println("keepScreenOn " + keepScreenOn);
        }
    }

    private void stop(String name) {
        ServiceController<Service> service = services.remove(name);
        if (service == null) return;
        service.destroy();
        out.println("service stopped " + name);
    }

    /**
     * Answers the system's folder picker that the app opened (waiting up to 5 s for it) with the tree of folder,
     * served by the documents provider; answers that tree Uri, or null when no picker opened.
     */
    public Uri pickFolder(java.io.File folder) {
        ShadowActivity activityShadow = shadowOf(activity);
        long end = System.currentTimeMillis() + 5000;
        ShadowActivity.IntentForResult asked;
        while ((asked = activityShadow.getNextStartedActivityForResult()) == null || !Intent.ACTION_OPEN_DOCUMENT_TREE.equals(asked.intent.getAction())) {
            if (System.currentTimeMillis() > end) return null;
            idle(10);
        }
        Uri tree = Documents.tree(folder);
        activityShadow.receiveResult(asked.intent, android.app.Activity.RESULT_OK, new Intent().setData(tree)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION));
        idle(20);
        return tree;
    }
}
