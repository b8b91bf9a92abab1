// Written replacement for Capacitor's Bridge (the first commit calls shrunk-build members): holds the WebView, the plugins by name and the "CapacitorPlugins" thread that runs their calls, and routes activity and permission results.
package com.getcapacitor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import e.b_2;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

public class Bridge {
    private static final String TAG = "Capacitor";

    private final Activity activity;
    private final WebView webView;
    private final MessageHandler msgHandler;
    private final BridgeWebChromeClient webChromeClient;
    private WebViewClient webViewClient;
    private final Map<String, PluginHandle> plugins = new LinkedHashMap<>();
    private final HandlerThread handlerThread = new HandlerThread("CapacitorPlugins");
    private final Handler taskHandler;
    /** Callbacks waiting for an activity or permission result, by request code. */
    private final Map<Integer, b_2> pendingResults = new ConcurrentHashMap<>();
    private final AtomicInteger nextRequestCode = new AtomicInteger(0x2000);

    /**
     * Registers the given plugin classes, then the npm plugins listed in assets/capacitor.plugins.json,
     * and loads them all.
     */
    public Bridge(Activity activity, WebView webView, List<Class<? extends Plugin>> initialPlugins) {
        this.activity = activity;
        this.webView = webView;
        handlerThread.start();
        taskHandler = new Handler(handlerThread.getLooper());
        msgHandler = new MessageHandler(this, webView);
        webChromeClient = new BridgeWebChromeClient(this);
        webView.setWebChromeClient(webChromeClient);
        setWebViewClient(new BridgeWebViewClient(this));
        for (Class<? extends Plugin> pluginClass : initialPlugins) registerPlugin(pluginClass);
        for (Class<? extends Plugin> pluginClass : npmPlugins()) registerPlugin(pluginClass);
        for (PluginHandle handle : plugins.values()) handle.getInstance().load();
    }

    private void registerPlugin(Class<? extends Plugin> pluginClass) {
        try {
            PluginHandle handle = new PluginHandle(this, pluginClass);
            if (!plugins.containsKey(handle.getId())) plugins.put(handle.getId(), handle);
        } catch (ReflectiveOperationException ex) {
            Log.e(TAG, "Cannot register plugin " + pluginClass.getName(), ex);
        }
    }

    /** The classes of assets/capacitor.plugins.json ([{"pkg", "classpath"}]); those not found are logged and left out. */
    private List<Class<? extends Plugin>> npmPlugins() {
        List<Class<? extends Plugin>> found = new ArrayList<>();
        String text;
        try (InputStream in = activity.getAssets().open("capacitor.plugins.json")) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            return found;
        }
        try {
            JSONArray entries = new JSONArray(text);
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                String classpath = entry.getString("classpath");
                try {
                    found.add(Class.forName(classpath).asSubclass(Plugin.class));
                } catch (ClassNotFoundException | ClassCastException ex) {
                    Log.e(TAG, "Plugin " + entry.optString("pkg") + " not found: " + classpath);
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, "Unreadable capacitor.plugins.json", ex);
        }
        return found;
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    public WebView getWebView() {
        return webView;
    }

    public MessageHandler getMessageHandler() {
        return msgHandler;
    }

    public BridgeWebChromeClient getWebChromeClient() {
        return webChromeClient;
    }

    public WebViewClient getWebViewClient() {
        return webViewClient;
    }

    public void setWebViewClient(WebViewClient client) {
        webViewClient = client;
        webView.setWebViewClient(client);
    }

    /** The plugin registered under that @CapacitorPlugin name, or null. */
    public PluginHandle getPlugin(String pluginId) {
        return plugins.get(pluginId);
    }

    /** Runs runnable on the plugin thread, after the calls already queued there. */
    public void execute(Runnable runnable) {
        taskHandler.post(runnable);
    }

    /** Queues a page call on the plugin thread; an unknown plugin is rejected at once. */
    public void callPluginMethod(String pluginId, String methodName, PluginCall call) {
        PluginHandle handle = plugins.get(pluginId);
        if (handle == null) {
            call.reject("Plugin not implemented: " + pluginId, "UNIMPLEMENTED");
            return;
        }
        // a_2 kind 0 runs Bridge.a with these four.
        execute(new a_2(this, handle, methodName, call, 0));
    }

    /** Runs one call on the plugin; what it throws rejects the call. */
    public static void a(Bridge bridge, PluginHandle handle, String methodName, PluginCall call) {
        try {
            handle.invoke(methodName, call);
        } catch (NoSuchMethodException ex) {
            call.reject(ex.getMessage(), "UNIMPLEMENTED");
        } catch (Exception ex) {
            Log.e(TAG, "Plugin call " + handle.getId() + "." + methodName + " failed", ex);
            call.reject(ex.getMessage() != null ? ex.getMessage() : ex.toString());
        }
    }

    /** Starts intent for a result that goes to callback as an e.a_2. */
    public void startActivityForResult(Intent intent, b_2 callback) {
        int requestCode = nextRequestCode.getAndIncrement();
        pendingResults.put(requestCode, callback);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Asks for permissions; callback gets a Map from each permission to whether it was granted. */
    public void requestPermissions(String[] permissions, b_2 callback) {
        int requestCode = nextRequestCode.getAndIncrement();
        pendingResults.put(requestCode, callback);
        activity.requestPermissions(permissions, requestCode);
    }

    @SuppressWarnings("unchecked")
    void onActivityResult(int requestCode, int resultCode, Intent data) {
        b_2 callback = pendingResults.remove(requestCode);
        if (callback != null) callback.a(new e.a_2(data, resultCode));
    }

    @SuppressWarnings("unchecked")
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        b_2 callback = pendingResults.remove(requestCode);
        if (callback == null) return;
        Map<String, Boolean> granted = new LinkedHashMap<>();
        for (int i = 0; i < permissions.length; i++) {
            granted.put(permissions[i], i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
        callback.a(granted);
    }

    /** The activity is going away: each plugin hears of it, and the plugin thread ends after the tasks already queued. */
    void onDestroy() {
        for (PluginHandle handle : plugins.values()) handle.getInstance().handleOnDestroy();
        handlerThread.quitSafely();
    }
}
