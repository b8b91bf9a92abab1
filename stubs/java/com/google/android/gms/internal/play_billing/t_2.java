// Stand-in for Play Billing's internal helpers (shrunk name): warning logs and the request/answer bundles.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

import app.billing.BillingResult;

public final class t_2 {
    public static final int a_5 = 0;

    private t_2() {
    }

    /** Puts the library version, client tag and session id into a request bundle. */
    public static void b(Bundle bundle, String libraryVersion, String clientTag, long sessionId) {
        bundle.putString("playBillingLibraryVersion", libraryVersion);
        if (clientTag != null) {
            bundle.putString("clientTag", clientTag);
        }
        bundle.putLong("billingClientSessionId", sessionId);
    }

    /** An answer bundle carrying a result and the reason it was made. */
    public static Bundle c(int reason, BillingResult result) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", result.responseCode);
        bundle.putString("DEBUG_MESSAGE", result.debugMessage);
        bundle.putInt("LOG_REASON", reason);
        return bundle;
    }

    public static void h(String tag, String message) {
        Log.w(tag, message);
    }

    public static void i(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
