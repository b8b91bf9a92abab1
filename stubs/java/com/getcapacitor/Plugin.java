// Written replacement for Capacitor's Plugin (the first commit calls shrunk-build members): base of every plugin; bridge, context and activity, events to the page, and activity results routed to an @ActivityCallback method.
package com.getcapacitor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.getcapacitor.annotation.ActivityCallback;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class Plugin {
    private Bridge bridge;
    private PluginHandle handle;
    /** The call waiting for an activity or permission result. */
    private PluginCall savedCall;

    public Bridge getBridge() {
        return bridge;
    }

    public void setBridge(Bridge bridge) {
        this.bridge = bridge;
    }

    public PluginHandle getPluginHandle() {
        return handle;
    }

    public void setPluginHandle(PluginHandle handle) {
        this.handle = handle;
    }

    public Context getContext() {
        return bridge.getContext();
    }

    public Activity getActivity() {
        return bridge.getActivity();
    }

    /** Called once the bridge has registered every plugin. */
    protected void load() {
    }

    /** Called when the activity is destroyed. */
    protected void handleOnDestroy() {
    }

    /** Sends eventName with data to the page's listeners of this plugin. */
    public void notifyListeners(String eventName, JSObject data) {
        bridge.getMessageHandler().sendEvent(handle.getId(), eventName, data);
    }

    /**
     * Starts intent for a result; the result goes to the @ActivityCallback method named callbackName,
     * with call as its first argument.
     */
    public void startActivityForResult(PluginCall call, Intent intent, String callbackName) {
        Method method = findActivityCallback(callbackName);
        if (method == null) {
            call.reject("No @ActivityCallback method named " + callbackName);
            return;
        }
        savedCall = call;
        bridge.startActivityForResult(intent, new n_2(0, this, method));
    }

    private Method findActivityCallback(String name) {
        for (Class<?> type = getClass(); type != null && type != Plugin.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.isAnnotationPresent(ActivityCallback.class)) {
                    method.setAccessible(true);
                    return method;
                }
            }
        }
        return null;
    }

    /** Hands an activity result to the plugin's callback method, with the saved call. */
    public static void a(Plugin plugin, Method method, e.a_2 result) {
        PluginCall call = plugin.savedCall;
        plugin.savedCall = null;
        callBack(plugin, method, call, call, result);
    }

    /** Hands a permission result to the plugin's callback method, which receives the saved call. */
    public static void b(Plugin plugin, Method method, Map<String, Boolean> permissions) {
        PluginCall call = plugin.savedCall;
        plugin.savedCall = null;
        callBack(plugin, method, call, call);
    }

    private static void callBack(Plugin plugin, Method method, PluginCall call, Object... args) {
        try {
            method.setAccessible(true);
            method.invoke(plugin, args);
        } catch (Exception ex) {
            Throwable cause = ex instanceof InvocationTargetException ? ex.getCause() : ex;
            Log.e("Capacitor", "Callback " + method.getName() + " failed", cause);
            if (call != null) call.reject(String.valueOf(cause.getMessage()));
        }
    }
}
