// Stand-in for RevenueCat's cache durations (renamed): how long cached offerings stay fresh in the foreground and in the background.
package validation;

public final class ValidationPolicy {
    public static final ValidationPolicy DEFAULT = new ValidationPolicy(5 * 60 * 1000L, 25 * 60 * 60 * 1000L);

    public final long foregroundMs;
    public final long backgroundMs;

    public ValidationPolicy(long foregroundMs, long backgroundMs) {
        this.foregroundMs = foregroundMs;
        this.backgroundMs = backgroundMs;
    }
}
