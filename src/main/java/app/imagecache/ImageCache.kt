/*
 * Helpers for serving cached images to a WebView. downloadBytes fetches and checks an image,
 * sha256Hex turns a URL into a fixed hex key, and mimeTypeFor maps an extension to a type.
 * buildResponse wraps bytes with cross-origin and caching headers, and trimCache keeps a directory
 * under MAX_CACHE_BYTES. failedUrls is shared by all callers, so each failure is logged once per
 * URL, across threads.
 */
package app.imagecache

import android.util.Log
import android.webkit.WebResourceResponse
import com.google.android.gms.internal.cast.o_2
import redact.LogRedactor
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

object ImageCache {
    @Volatile @JvmField
    var cacheDir: File? = null
    @JvmField val IMAGE_EXTENSIONS = setOf("jpg", "jpeg", "png", "webp", "gif", "bmp")
    val ALLOWED_HOSTS = setOf("localhost", "127.0.0.1", "capacitor")
    /**
     * 96 MiB, that is 100,663,296 bytes.
     */
    private const val MAX_CACHE_BYTES = 96L * 1024 * 1024
    val failedUrls = ConcurrentHashMap.newKeySet<String>()

    // Returns the image bytes, or null after logging why they could not be fetched.
    fun downloadBytes(urlStr: String): ByteArray? {
        // A malformed URL, or a connection that is not HTTP, is caught here and logged.
        val conn = try {
            (URL(urlStr).openConnection() as HttpURLConnection).apply {
                connectTimeout = 8000
                readTimeout = 12000
                instanceFollowRedirects = true
                requestMethod = "GET"
            }
        } catch (e: Throwable) {
            logFailure(urlStr, e.toString())
            return null
        }
        return try {
            // Reading responseCode sends the request; any 2xx status passes.
            val code = conn.responseCode
            if (code !in 200..299) {
                logFailure(urlStr, "HTTP $code")
                null
            } else {
                val type = conn.contentType?.lowercase(Locale.ROOT) ?: ""
                // A missing content type is accepted; one such as text/html is rejected.
                if (type.isNotEmpty() && !type.startsWith("image/")) {
                    logFailure(urlStr, "type inattendu : $type")
                    null
                } else {
                    val bytes = conn.inputStream.use { o_2.R(it) }
                    if (bytes.isEmpty()) { logFailure(urlStr, "réponse vide"); null } else bytes
                }
            }
        } catch (e: Throwable) {
            logFailure(urlStr, e.toString())
            null
        } finally {
            // This runs on every path out of the try, including the early null returns.
            conn.disconnect()
        }
    }

    /**
     * Each digest byte becomes two lowercase hex digits, giving 64 characters.
     */
    fun sha256Hex(url: String): String =
        MessageDigest.getInstance("SHA-256")
            .digest(url.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    /**
     * jpg, jpeg and any unlisted extension fall back to image/jpeg.
     */
    fun mimeTypeFor(ext: String): String = when (ext) {
        "png" -> "image/png"
        "gif" -> "image/gif"
        "webp" -> "image/webp"
        "bmp" -> "image/bmp"
        else -> "image/jpeg"
    }

    // Logs each failing URL only once.
    fun logFailure(url: String, reason: String) {
        if (failedUrls.add(url)) {
            Log.w("AppImageCache", "image non récupérée — $reason — ${LogRedactor.describeUrl(url)}")
        }
    }

    fun buildResponse(bytes: ByteArray, mime: String): WebResourceResponse =
        WebResourceResponse(mime, null, bytes.inputStream()).apply {
            // A max-age of 2592000 seconds is 30 days.
            setResponseHeaders(mapOf(
                    "Access-Control-Allow-Origin" to "*",
                    "Cache-Control" to "max-age=2592000",
            ))
        }

    // Deletes files in sorted order until the directory is back under the size limit.
    @JvmStatic fun trimCache(dir: File) {
        // listFiles is null for a non-directory or on an I/O error, which ends the trim.
        val files = dir.listFiles() ?: return
        var total = files.sumOf { it.length() }
        if (total <= MAX_CACHE_BYTES) return
        // Files are taken oldest by lastModified first, and takeWhile runs only for its side
        // effects. For example, with 100 MiB in total and oldest files of 3 and 2 MiB, 97 MiB
        // still exceeds the limit, then 95 MiB fits and the loop stops. A failed delete leaves
        // total unchanged.
        files.sortedBy { it.lastModified() }.takeWhile {
            if (total <= MAX_CACHE_BYTES) return@takeWhile false
            val length = it.length()
            if (it.delete()) {
                total -= length
            }
            true
        }
    }
}
