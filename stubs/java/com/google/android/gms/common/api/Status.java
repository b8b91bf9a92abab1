// Stand-in for Play services' Status: a status code, its message, a resolution and the connection result it came from.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
    public final int statusCode;
    public final String statusMessage;
    public final PendingIntent pendingIntent;
    public final d5.b_2 connectionResult;

    public Status(int statusCode, String statusMessage, PendingIntent pendingIntent, d5.b_2 connectionResult) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.pendingIntent = pendingIntent;
        this.connectionResult = connectionResult;
    }
}
