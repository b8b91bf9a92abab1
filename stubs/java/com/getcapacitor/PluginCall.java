// Written replacement for Capacitor's PluginCall (the first commit calls shrunk-build members): one call from the web layer, its options, and its answer sent back through the MessageHandler.
package com.getcapacitor;

import org.json.JSONArray;

/**
 * Holds one page call's options and answers it through the MessageHandler; unlike Capacitor's
 * PluginCall, which also offers getObject, getDouble, getLong and setKeepAlive, this stub reads
 * only string, integer, boolean and array options.
 */
public class PluginCall {
    private final MessageHandler msgHandler;
    private final String pluginId;
    private final String callbackId;
    private final String methodName;
    private final JSObject data;

    public PluginCall(MessageHandler msgHandler, String pluginId, String callbackId, String methodName, JSObject data) {
        this.msgHandler = msgHandler;
        this.pluginId = pluginId;
        this.callbackId = callbackId;
        this.methodName = methodName;
        this.data = data != null ? data : new JSObject();
    }

    public String getPluginId() {
        return pluginId;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public String getMethodName() {
        return methodName;
    }

    public JSObject getData() {
        return data;
    }

    public String getString(String name) {
        return getString(name, null);
    }

    public String getString(String name, String defaultValue) {
        Object value = data.opt(name);
        return value instanceof String ? (String) value : defaultValue;
    }

    public Integer getInt(String name) {
        return getInt(name, null);
    }

    public Integer getInt(String name, Integer defaultValue) {
        Object value = data.opt(name);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public Boolean getBoolean(String name) {
        return getBoolean(name, null);
    }

    public Boolean getBoolean(String name, Boolean defaultValue) {
        Object value = data.opt(name);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    /** The array under name as a JSArray, or null when it is absent or not an array. */
    public JSArray getArray(String name) {
        return getArray(name, null);
    }

    public JSArray getArray(String name, JSArray defaultValue) {
        Object value = data.opt(name);
        if (value instanceof JSArray) return (JSArray) value;
        if (!(value instanceof JSONArray)) return defaultValue;
        JSONArray array = (JSONArray) value;
        JSArray copy = new JSArray();
        for (int i = 0; i < array.length(); i++) copy.put(array.opt(i));
        return copy;
    }

    public void resolve() {
        resolve(new JSObject());
    }

    public void resolve(JSObject result) {
        msgHandler.sendResponseMessage(this, result != null ? result : new JSObject(), null);
    }

    public void reject(String message) {
        reject(message, null);
    }

    public void reject(String message, String code) {
        JSObject error = new JSObject();
        error.put("message", message);
        error.put("code", code);
        msgHandler.sendResponseMessage(this, null, error);
    }
}
