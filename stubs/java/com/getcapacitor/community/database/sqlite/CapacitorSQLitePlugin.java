// Stand-in for @capacitor-community/sqlite's plugin (npm, listed in assets/capacitor.plugins.json): keeps the names of open connections, with no database engine.
package com.getcapacitor.community.database.sqlite;

import android.util.Log;

import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

import java.util.LinkedHashSet;
import java.util.Set;

@CapacitorPlugin(name = "CapacitorSQLite")
public class CapacitorSQLitePlugin extends Plugin {
    private final Set<String> connections = new LinkedHashSet<>();

    @PluginMethod
    public void createConnection(PluginCall call) {
        getBridge().execute(new a_2(this, call, 0));
    }

    @PluginMethod
    public void closeConnection(PluginCall call) {
        getBridge().execute(new a_2(this, call, 1));
    }

    /** Opens the connection named by the call's "database". */
    public static void d(CapacitorSQLitePlugin plugin, PluginCall call) {
        String database = call.getString("database");
        if (database == null) {
            call.reject("Must provide a database name");
            return;
        }
        synchronized (plugin.connections) {
            plugin.connections.add(database);
        }
        call.resolve();
    }

    /** Closes the connection named by the call's "database". */
    public static void c(CapacitorSQLitePlugin plugin, PluginCall call) {
        String database = call.getString("database");
        synchronized (plugin.connections) {
            plugin.connections.remove(database);
        }
        call.resolve();
    }

    /** Closes every open connection (the app's onDestroy task). */
    public void closeAllConnections() {
        synchronized (connections) {
            Log.i("CapacitorSQLite", "closing " + connections.size() + " connection(s)");
            connections.clear();
        }
    }
}
