// Stand-in for RevenueCat's BillingResult description helper (shrunk name): g0 tells a result's debug message and code; helpers.CloseableUtils.describe delegates here; T is Guava's Longs.hashCode; S is Guava's Futures.getDone.
package k9;

public final class b_2 {
    private b_2() {
    }

    public static String g0(a4.k_2 result) {
        return "DebugMessage: " + result.b + ". ErrorCode: " + result.a + ".";
    }

    /** Guava's Longs.hashCode under its shrunk name. */
    public static int T(long value) {
        return com.google.common.primitives.Longs.hashCode(value);
    }

    /** Guava's Futures.getDone under its shrunk name. */
    public static Object S(java.util.concurrent.Future future) throws java.util.concurrent.ExecutionException {
        return com.google.common.util.concurrent.Futures.getDone(future);
    }
}
