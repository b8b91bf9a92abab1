// Written replacement for Capacitor's PluginHandle (the first commit calls shrunk-build members): one registered plugin, its name from @CapacitorPlugin, its instance and its @PluginMethod methods called by name.
package com.getcapacitor;

import com.getcapacitor.annotation.CapacitorPlugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class PluginHandle {
    private final Class<? extends Plugin> pluginClass;
    private final String pluginId;
    private final Plugin instance;
    private final Map<String, Method> pluginMethods = new HashMap<>();

    public PluginHandle(Bridge bridge, Class<? extends Plugin> pluginClass) throws ReflectiveOperationException {
        this.pluginClass = pluginClass;
        CapacitorPlugin annotation = pluginClass.getAnnotation(CapacitorPlugin.class);
        this.pluginId = annotation != null && !annotation.name().isEmpty() ? annotation.name() : pluginClass.getSimpleName();
        for (Method method : pluginClass.getMethods()) {
            if (method.isAnnotationPresent(PluginMethod.class)) pluginMethods.put(method.getName(), method);
        }
        this.instance = pluginClass.getDeclaredConstructor().newInstance();
        instance.setBridge(bridge);
        instance.setPluginHandle(this);
    }

    public Class<? extends Plugin> getPluginClass() {
        return pluginClass;
    }

    public String getId() {
        return pluginId;
    }

    public Plugin getInstance() {
        return instance;
    }

    /** Calls the @PluginMethod of that name with the call; what the method throws comes out as is. */
    public void invoke(String methodName, PluginCall call) throws Exception {
        Method method = pluginMethods.get(methodName);
        if (method == null) {
            throw new NoSuchMethodException("No such plugin method: " + pluginId + "." + methodName);
        }
        try {
            method.invoke(instance, call);
        } catch (InvocationTargetException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof Exception) throw (Exception) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw ex;
        }
    }
}
