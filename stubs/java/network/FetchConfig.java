// Stand-in for RevenueCat's backend settings: the base URL of config requests and the fallback base URLs.
package network;

import java.net.URL;
import java.util.List;

public final class FetchConfig {
    public final URL baseUrl;
    public final List<URL> fallbackUrls;

    public FetchConfig(URL baseUrl, List<URL> fallbackUrls) {
        this.baseUrl = baseUrl;
        this.fallbackUrls = fallbackUrls;
    }
}
