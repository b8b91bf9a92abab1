// Stand-in for RevenueCat's backend request: a config request to one base URL with its body.
package network;

import java.net.URL;

import remotedata.RequestBody;

public final class FetchTask {
    public final FetchClient client;
    public final URL url;
    public final RequestBody body;
    public final RequestPayload payload;

    public FetchTask(FetchClient client, URL url, RequestBody body, RequestPayload payload, int flags) {
        this.client = client;
        this.url = url;
        this.body = body;
        this.payload = payload;
    }
}
