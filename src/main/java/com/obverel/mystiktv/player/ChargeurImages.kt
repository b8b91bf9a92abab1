/*
 * Loads the small images of the player's panels (channel logos, episode vignettes) from their URL on
 * two worker threads, and keeps the last ones in memory. The answer goes back through the caller's
 * continuation on its own thread: null when the image could not be had (HTTP error, not an image).
 */
package com.obverel.mystiktv.player

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.util.LruCache
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

internal class ChargeurImages {
    private val cache = LruCache<String, Bitmap>(64)
    // Adresses sans image (erreur HTTP, pas une image) : on ne les redemande pas.
    private val absentes: MutableSet<String> = java.util.Collections.synchronizedSet(HashSet())
    private val fils = Executors.newFixedThreadPool(2) { tache -> Thread(tache, "images-lecteur").apply { isDaemon = true } }

    /** L'image déjà chargée pour url, sans attendre. */
    fun enMemoire(url: String): Bitmap? = cache.get(url)

    fun charger(url: String, suite: (Bitmap?) -> Unit) {
        fils.execute {
            val image = cache.get(url) ?: if (url in absentes) null else telecharger(url).also { if (it == null) absentes.add(url) else cache.put(url, it) }
            suite(image)
        }
    }

    private fun telecharger(url: String): Bitmap? = try {
        val connexion = URL(url).openConnection() as HttpURLConnection
        connexion.connectTimeout = 8_000
        connexion.readTimeout = 15_000
        try {
            if (connexion.responseCode != HttpURLConnection.HTTP_OK) {
                Log.w(TAG, "image refusée (HTTP ${connexion.responseCode}) : $url")
                null
            } else {
                connexion.inputStream.use { BitmapFactory.decodeStream(it) }
                    ?: null.also { Log.w(TAG, "image illisible : $url") }
            }
        } finally {
            connexion.disconnect()
        }
    } catch (e: Exception) {
        Log.w(TAG, "image non chargée : $url ($e)")
        null
    }

    private companion object {
        const val TAG = "ObverelPlayer"
    }
}
