/*
 * Defers a CapacitorSQLitePlugin call to whatever runs this Runnable, keeping the plugin, call and
 * variant until run() picks the static method.
 */
package com.getcapacitor.community.database.sqlite;

import com.getcapacitor.PluginCall;

public final class a_2 implements Runnable {

    public final int variant;
    public final CapacitorSQLitePlugin plugin;
    public final PluginCall call;

    public a_2(final CapacitorSQLitePlugin plugin, final PluginCall call, final int variant) {
        this.variant = variant;
        this.plugin = plugin;
        this.call = call;
    }

    // The variant selects which plugin call is run.
    @Override
    public final void run() {
        switch (variant) {
            case 0:
                CapacitorSQLitePlugin.d(plugin, call);
                return;
            // Every variant except 0 reaches c, so no value is rejected.
            default:
                CapacitorSQLitePlugin.c(plugin, call);
                return;
        }
    }
}
