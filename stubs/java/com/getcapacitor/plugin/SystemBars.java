// Stand-in for Capacitor's SystemBars plugin: e is its setStyle task (run on the UI thread): keeps the style asked for the bar ("StatusBar", "NavigationBar" or both when null) and resolves the call.
package com.getcapacitor.plugin;

import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;

import java.util.HashMap;
import java.util.Map;

public class SystemBars extends Plugin {
    public final Map<String, String> styles = new HashMap<>();

    public static void e(SystemBars plugin, String style, String bar, PluginCall call) {
        if (bar == null) {
            plugin.styles.put("StatusBar", style);
            plugin.styles.put("NavigationBar", style);
        } else {
            plugin.styles.put(bar, style);
        }
        call.resolve();
    }
}
