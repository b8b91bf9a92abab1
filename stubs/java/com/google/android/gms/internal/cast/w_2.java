// Stand-in for Cast's SessionManager (shrunk name): b the listeners registered on the main thread; i the Cast logger, whose b(format, args) logs at debug level.
package com.google.android.gms.internal.cast;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class w_2 {
    public static final Logger i = new Logger();

    public final List b = new ArrayList();

    /** Cast's Logger: b logs a formatted debug line. */
    public static final class Logger {
        public void b(String format, Object[] args) {
            Log.d("CastSessionManager", String.format(format, args));
        }
    }
}
