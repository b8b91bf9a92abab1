// Stand-in for RevenueCat's cache-duration constants (shrunk package): the long (app in background) and short (foreground) refresh periods, as la.Duration raw values.
package w7;

public final class Validator {
    public static final long DURATION_LONG = com.google.android.gms.internal.cast.o_2.c0(25, kotlin.time.DurationUnit.HOURS);
    public static final long DURATION_SHORT = com.google.android.gms.internal.cast.o_2.c0(5, kotlin.time.DurationUnit.MINUTES);

    private Validator() {
    }
}
