/*
 * The host's part, not the app's: starts MainActivity under Robolectric, registers what a device has
 * (storage figures), plays the web layer (plugin calls through Capacitor's JavaScript interface) and
 * records what the app sends back to the page: call answers and plugin events.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.obverel.mystiktv.MainActivity;

import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.robolectric.Robolectric;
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
            out.println("result " + who + " " + m.opt("data"));
        } else {
            JSONObject error = m.optJSONObject("error");
            out.println("error " + who + " " + (error == null ? "" : error.optString("code") + " " + error.optString("message")));
        }
    }

    /** Starts the app as a device would, with storage figures and a default handler of its own. */
    public Host start() {
        messages.clear();
        ShadowLog.stream = out;
        // 64 GiB of storage, 32 GiB free, on every volume the app writes to.
        ShadowStatFs.registerStats("/", 16 * 1024 * 1024, 8 * 1024 * 1024, 8 * 1024 * 1024);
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
        } while (System.currentTimeMillis() < end);
    }
}
