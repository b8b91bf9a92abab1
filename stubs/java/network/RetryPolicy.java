// Stand-in for RevenueCat's request retry policy: how many times the client may resend (the plain backend stand-in sends once).
package network;

public final class RetryPolicy {
    public static final Object Companion = new Object();
    public final int maxRetries;

    public RetryPolicy(int maxRetries) {
        this.maxRetries = maxRetries;
    }
}
