/*
 * WebView client that MainActivity sets on the bridge. It answers the catalog's image requests from
 * the disk cache of ImageCache: a hit reads the file named by the URL's SHA-256, a miss downloads
 * the image, stores it and serves it. Requests to the app's own hosts, other extensions, methods
 * other than GET and images that cannot be fetched go to the WebView as usual.
 */
package webclient

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import app.imagecache.ImageCache
import com.getcapacitor.Bridge
import com.getcapacitor.BridgeWebViewClient
import java.io.File
import java.util.Locale

class AppWebViewClient(bridge: Bridge) : BridgeWebViewClient(bridge) {

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        val uri = request?.url ?: return super.shouldInterceptRequest(view, request)
        val dir = ImageCache.cacheDir
        val ext = uri.lastPathSegment?.substringAfterLast('.', "")?.lowercase(Locale.ROOT) ?: ""
        if (dir == null || request.method != "GET" || (uri.scheme != "http" && uri.scheme != "https")
                || uri.host in ImageCache.ALLOWED_HOSTS || ext !in ImageCache.IMAGE_EXTENSIONS) {
            return super.shouldInterceptRequest(view, request)
        }
        val url = uri.toString()
        val file = File(dir, ImageCache.sha256Hex(url))
        if (file.length() > 0) {
            return ImageCache.buildResponse(file.readBytes(), ImageCache.mimeTypeFor(ext))
        }
        val bytes = ImageCache.downloadBytes(url) ?: return super.shouldInterceptRequest(view, request)
        file.writeBytes(bytes)
        return ImageCache.buildResponse(bytes, ImageCache.mimeTypeFor(ext))
    }
}
