/*
 * Mutable holder whose public fields are set from outside; the connection fills in client once the
 * service binds.
 */
package app.customtabs;

import android.content.Context;

import h1.x;

public final class CustomTabsSession {
    public Context appContext;
    public x client;
    public x connectionResult;
    public boolean bound;
    public CustomTabsConnection connection;
    public b2.a_2 service;
    public a1.b_2 warmup;

    public CustomTabsSession() {
    }
}
