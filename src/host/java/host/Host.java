/*
 * The host's part, not the app's: starts MainActivity under Robolectric, registers what a device has
 * (storage figures), plays the web layer (plugin calls through Capacitor's JavaScript interface) and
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
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.obverel.mystiktv.MainActivity;

import java.io.PrintStream;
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
import org.robolectric.shadows.ShadowLog;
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

    static void print(JSONObject m) {
        String who = m.optString("pluginId") + "." + m.optString("methodName");
        if (m.has("eventName")) {
            out.println("event " + m.optString("pluginId") + " " + m.optString("eventName") + " " + m.opt("data"));
        } else if (m.optBoolean("success")) {
            out.println("result " + who + " " + shorten(m.opt("data")));
        } else {
            JSONObject error = m.optJSONObject("error");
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
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            previousHandlerGot.add(error);
            out.println("previous handler: " + thread.getName() + " " + error);
        });
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        webView = find(activity.getWindow().getDecorView(), WebView.class);
        idle(50);
        return this;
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

    /** Sends a call and waits up to timeoutMs for its answer; null when none came. */
    public JSONObject call(String pluginMethod, JSONObject options, long timeoutMs) throws Exception {
        String callbackId = send(pluginMethod, options);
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
            Notification n = posted.getNotification();
            now.put(posted.getId(), n.extras.getCharSequence(Notification.EXTRA_TITLE) + " | " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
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
        while ((asked = activityShadow.getNextStartedActivityForResult()) == null && System.currentTimeMillis() < end) idle(10);
        if (asked == null || !Intent.ACTION_OPEN_DOCUMENT_TREE.equals(asked.intent.getAction())) return null;
        Uri tree = Documents.tree(folder);
        activityShadow.receiveResult(asked.intent, android.app.Activity.RESULT_OK, new Intent().setData(tree)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION));
        idle(20);
        return tree;
    }
}
