// Stand-in for RevenueCat's request payload: the body bytes and the cache-bypass flag.
package network;

public final class RequestPayload {
    public final byte[] bytes;
    public final boolean bypassCache;

    public RequestPayload(byte[] bytes, boolean bypassCache) {
        this.bytes = bytes;
        this.bypassCache = bypassCache;
    }
}
