/*
 * Keeps a short log of recent events, each stamped with the current time from the clock. The time
 * is formatted as hours, minutes and seconds in the root locale.
 */
package app.crashreport;

import androidx.activity.c0_2;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class EventLog {
    public final kotlin.jvm.functions.Function0 clock;
    public final SimpleDateFormat formatter;
    public final kotlin.collections.ArrayDeque<String> entries;

    public EventLog() {
        this.clock = new c0_2(1);
        this.entries = new kotlin.collections.ArrayDeque();
        this.formatter = new SimpleDateFormat("HH:mm:ss", Locale.ROOT);
    }

    /**
     * Synchronized so the shared SimpleDateFormat, which is not thread-safe, and the
     * append-then-trim sequence run under one lock.
     */
    public final synchronized void ajouter(String evenement) {
        Intrinsics.checkNotNullParameter(evenement, "evenement");
        this.entries.addLast(this.formatter.format((Date) this.clock.invoke()) + " " + StringsKt.take(evenement, 160));
        // Only the 15 most recent entries are kept.
        while (true) {
            kotlin.collections.ArrayDeque current = this.entries;
            if (current.size() <= 15) {
                break;
            } else {
                // Removal is from the front, so the oldest entries are dropped first.
                current.removeFirst();
            }
        }
    }
}
