// Written replacement for Capacitor's MessageHandler (the first commit calls shrunk-build members): the page's channel; takes plugin calls on the "androidBridge" JavaScript interface and sends answers and events to window.Capacitor.fromNative.
package com.getcapacitor;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageHandler {
    private final Bridge bridge;
    private final WebView webView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MessageHandler(Bridge bridge, WebView webView) {
        this.bridge = bridge;
        this.webView = webView;
        webView.addJavascriptInterface(this, "androidBridge");
    }

    /** A call from the page: {callbackId, pluginId, methodName, options}. */
    @JavascriptInterface
    public void postMessage(String jsonStr) {
        try {
            JSONObject message = new JSONObject(jsonStr);
            JSONObject options = message.optJSONObject("options");
            b(this, message.optString("callbackId"), message.optString("pluginId"), message.optString("methodName"),
                    options != null ? options.toString() : null);
        } catch (JSONException ex) {
            Log.e("Capacitor", "Unreadable message from the page: " + jsonStr, ex);
        }
    }

    /** Hands one page call (its options as JSON text) to the bridge, which runs it on the plugin thread. */
    public static void b(MessageHandler handler, String callbackId, String pluginId, String methodName, String optionsJson) {
        JSObject options;
        try {
            options = optionsJson != null ? new JSObject(optionsJson) : new JSObject();
        } catch (JSONException ex) {
            options = new JSObject();
        }
        PluginCall call = new PluginCall(handler, pluginId, callbackId, methodName, options);
        handler.bridge.callPluginMethod(pluginId, methodName, call);
    }

    /** Answers a call: successResult when it succeeded, otherwise errorResult ({message, code}). */
    public void sendResponseMessage(PluginCall call, JSObject successResult, JSObject errorResult) {
        JSObject message = new JSObject();
        message.put("callbackId", call.getCallbackId());
        message.put("pluginId", call.getPluginId());
        message.put("methodName", call.getMethodName());
        if (errorResult != null) {
            message.put("success", false);
            message.put("error", errorResult);
        } else {
            message.put("success", true);
            message.put("data", successResult != null ? successResult : new JSObject());
        }
        sendToPage(message);
    }

    /** An event a plugin sends to its listeners in the page. */
    public void sendEvent(String pluginId, String eventName, JSObject data) {
        JSObject message = new JSObject();
        message.put("pluginId", pluginId);
        message.put("eventName", eventName);
        message.put("data", data != null ? data : new JSObject());
        sendToPage(message);
    }

    private void sendToPage(JSObject message) {
        String script = "window.Capacitor.fromNative(" + message + ")";
        mainHandler.post(() -> webView.evaluateJavascript(script, null));
    }
}
