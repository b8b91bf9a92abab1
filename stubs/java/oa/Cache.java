// Stand-in for RevenueCat's DateProvider (shrunk package): its callers read the wall clock (new Date()) themselves.
package oa;

public final class Cache {
    public final int capacity;

    public Cache(int capacity) {
        this.capacity = capacity;
    }
}
