/*
 * Drives the web view client's shouldInterceptRequest against a local Server that serves a
 * temporary folder. The first request for an image must download it, answer with its bytes and
 * store them in ImageCache.cacheDir under the hex SHA-256 of the URL. After the server is closed,
 * the same URL must still be served from disk with CORS and caching headers. Four refused requests
 * must each give null, with three entries logged under AppImageCache.
 */
package webclient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import app.imagecache.ImageCache;
import host.Host;
import host.Server;
import java.io.File;
import java.math.BigInteger;
import java.net.InetAddress;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.PageShadow.class)
public class AppWebViewClientTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private Host host;

    private WebResourceResponse request(String url) {
        // Calls the client that Robolectric recorded on host.webView directly, with a minimal GET
        // request that has no headers and is not for the main frame.
        return shadowOf(host.webView).getWebViewClient().shouldInterceptRequest(host.webView, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });
    }

    @Test
    public void imageIsDownloadedOnceStoredUnderItsSha256ThenServedFromDiskAndFailuresAreLoggedOnce() throws Exception {
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(folder.newFile("a.png").toPath(), png);
        folder.newFile("vide.png");
        host = new Host().start();
        Server server = new Server(folder.getRoot(), InetAddress.getByName("127.0.0.2"));
        String url = server.url + "/a.png";

        WebResourceResponse miss = request(url);
        assertEquals("image/png", miss.getMimeType());
        assertArrayEquals(png, miss.getData().readAllBytes());
        // %064x pads the digest to 64 hex digits, so a SHA-256 that starts with zero bytes still
        // matches the cache file name.
        String sha = String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(url.getBytes("UTF-8"))));
        assertArrayEquals(png, Files.readAllBytes(new File(ImageCache.cacheDir, sha).toPath()));
        // Returning null leaves the WebView to load the URL itself.
        for (String refused : new String[] {"/a.png?type=text%2Fhtml", "/absente.png", "/vide.png", "/absente.png"}) {
            assertNull(request(server.url + refused));
        }
        assertEquals(3, ShadowLog.getLogsForTag("AppImageCache").size());
        // With the server gone, the next request can only succeed from the cached file.
        server.close();

        WebResourceResponse hit = request(url);
        assertArrayEquals(png, hit.getData().readAllBytes());
        assertEquals("*", hit.getResponseHeaders().get("Access-Control-Allow-Origin"));
        // 2592000 seconds is 30 days (30 × 86400).
        assertEquals("max-age=2592000", hit.getResponseHeaders().get("Cache-Control"));
    }
}
