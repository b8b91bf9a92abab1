// Stand-in for RevenueCat's UI-asset source: fetch reads the URI (a file or the host's server) and hands the bytes to onLoaded, or the error to onError; off the caller's thread unless synchronous.
package app.remoteconfig

import java.net.URL

object UiConfigSource {
    fun fetch(uri: String, mode: FetchMode, synchronous: Boolean, onLoaded: (Any) -> Unit, onError: (Throwable) -> Unit) {
        val read = Runnable {
            val bytes = try {
                URL(uri).readBytes()
            } catch (e: Exception) {
                onError(e)
                return@Runnable
            }
            onLoaded(bytes)
        }
        if (synchronous) read.run() else Thread(read, "ui-config-source").start()
    }
}
