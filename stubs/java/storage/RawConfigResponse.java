// Stand-in for RevenueCat's raw config answer: the body bytes as received.
package storage;

public final class RawConfigResponse {
    public final byte[] body;

    public RawConfigResponse(byte[] body) {
        this.body = body;
    }
}
