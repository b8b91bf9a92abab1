// Stand-in for RevenueCat's Capacitor plugin (PurchasesPlugin): a plain plugin, not registered; onResult is the body of one of its lambdas (app.flux.download.PluginArgCall's other kind) and, with no RevenueCat backend, does nothing.
package com.revenuecat.purchases.capacitor;

import com.getcapacitor.Plugin;

import org.json.JSONObject;

public class PurchasesPlugin extends Plugin {
    public static Object onResult(PurchasesPlugin plugin, JSONObject options, String result) {
        return kotlin.Unit.INSTANCE;
    }
}
