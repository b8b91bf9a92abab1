// Stand-in for Cast's analytics logger (Google's Clearcut upload): keeps each message with its event code instead of sending it.
package com.google.android.gms.internal.cast;

import java.util.ArrayList;
import java.util.List;

public final class LogSink {
    public final List<Object[]> sent = new ArrayList<>();

    public synchronized void a(Object message, int eventCode) {
        this.sent.add(new Object[]{message, eventCode});
    }
}
