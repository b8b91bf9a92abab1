// Stand-in for RevenueCat's retry-policy factory: none when the cache is bypassed, else one retry.
package network;

public final class RetryPolicies {
    private RetryPolicies() {
    }

    public static RetryPolicy create(boolean bypassCache) {
        return new RetryPolicy(bypassCache ? 0 : 1);
    }
}
