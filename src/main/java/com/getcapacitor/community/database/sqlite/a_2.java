/*
 * Defers a CapacitorSQLitePlugin call to whatever runs this Runnable, keeping the plugin, call and
 * variant until run() picks the static method.
 */
package com.getcapacitor.community.database.sqlite;

import com.getcapacitor.PluginCall;

public final class a_2 implements Runnable {

    public final int a;
    public final CapacitorSQLitePlugin b;
    public final PluginCall c;

    public a_2(final CapacitorSQLitePlugin plugin, final PluginCall call, final int variant) {
        a = variant;
        b = plugin;
        c = call;
    }

    // The variant selects which plugin call is run.
    @Override
    public final void run() {
        switch (a) {
            case 0:
                CapacitorSQLitePlugin.d(b, c);
                return;
            // Every variant except 0 reaches c, so no value is rejected.
            default:
                CapacitorSQLitePlugin.c(b, c);
                return;
        }
    }
}
