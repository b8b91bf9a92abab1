// Written replacement for Capacitor's BridgeWebViewClient (the first commit calls shrunk-build members): the bridge's WebViewClient, base of the app's webclient.AppWebViewClient.
package com.getcapacitor;

import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    private final Bridge bridge;

    public BridgeWebViewClient(Bridge bridge) {
        this.bridge = bridge;
    }
}
