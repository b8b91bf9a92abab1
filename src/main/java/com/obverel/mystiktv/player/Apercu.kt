/*
 * The preview: a second, short player in a small frame at the top right, over everything else. It
 * starts at startMs and PreviewStopper stops it at previewEndAtMs; "preview" events tell the web
 * layer when it plays and when it stops (with the position it reached).
 */
package com.obverel.mystiktv.player

import android.graphics.Color
import android.view.Gravity
import android.view.SurfaceView
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import app.player.events.MediaConstants
import app.player.events.PreviewStopper
import com.getcapacitor.JSObject
import device.DecoderRenderers
import f1.g0_2

/**
 * Keeps at most one preview: its frame here, and its player and end time in plugin.previewExo and
 * plugin.previewEndAtMs, which arreter clears together.
 */
internal class Apercu(private val plugin: ObverelPlayerPlugin) {
    private var cadre: FrameLayout? = null

    fun demarrer(url: String, debutMs: Long, dureeMs: Long) {
        // A new preview first takes down the running one, so two players and frames never stack.
        arreter()
        val activite = plugin.activity
        val contenu = activite.findViewById<ViewGroup>(android.R.id.content) ?: return
        val surface = SurfaceView(activite)
        val vue = FrameLayout(activite).apply {
            setBackgroundColor(Color.BLACK)
            addView(surface, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        // A 192×108 dp frame (16:9) pinned to the top right with 12 dp margins; added last, it
        // draws above the content view's other children.
        contenu.addView(vue, FrameLayout.LayoutParams(plugin.dp(192), plugin.dp(108), Gravity.TOP or Gravity.END).apply {
            setMargins(plugin.dp(12), plugin.dp(12), plugin.dp(12), plugin.dp(12))
        })
        val sources = DefaultMediaSourceFactory(DefaultHttpDataSource.Factory().setUserAgent("MystikTV"))
        val lecteur = g0_2.of(ExoPlayer.Builder(activite, DecoderRenderers(MediaConstants.PRIMARY_HANDLER)).setMediaSourceFactory(sources).build())
        lecteur.setVideoSurfaceView(surface)
        lecteur.addListener(object : z0.v0_2 {
            // Makes "playing" go out only once, on the first READY, so later rebuffering does not
            // repeat it.
            private var annonce = false

            override fun x(playbackState: Int) {
                if (playbackState == Player.STATE_READY && !annonce) {
                    annonce = true
                    plugin.notifyListeners("preview", JSObject().put("state", "playing"))
                } else if (playbackState == Player.STATE_ENDED && plugin.previewExo === lecteur) {
                    plugin.stopPreview()
                }
            }

            override fun j(error: z0.q0_2) {
                // The same guard for errors: only the current preview's failure is reported and
                // stops it.
                if (plugin.previewExo !== lecteur) return
                plugin.notifyListeners("preview", JSObject().put("state", "error").put("message", error.a()))
                plugin.stopPreview()
            }
        })
        lecteur.setMediaItem(MediaItem.fromUri(url))
        // Only a positive start seeks; 0 or less plays from the beginning.
        if (debutMs > 0L) lecteur.seekTo(debutMs)
        lecteur.prepare()
        lecteur.e(true)
        cadre = vue
        plugin.previewExo = lecteur
        // For example, debutMs 60000 with dureeMs 30000 gives 90000; a duration of 0 or less
        // stores 0.
        plugin.previewEndAtMs = if (dureeMs > 0L) debutMs + dureeMs else 0L
        // Posted after previewExo and previewEndAtMs are set, so PreviewStopper reads this
        // preview's values.
        plugin.main.post(PreviewStopper(plugin))
    }

    /** Arrête l'aperçu en cours ; rend la position atteinte, null quand il n'y en avait pas. */
    fun arreter(): Long? {
        // Null, or a player that is not a g0_2, returns null without touching the frame.
        val lecteur = plugin.previewExo as? g0_2 ?: return null
        // The position is read before the fields are cleared and k1 is called.
        val position = lecteur.L0()
        // Clearing previewExo first makes the listener's identity checks fail for this player.
        plugin.previewExo = null
        plugin.previewEndAtMs = 0L
        lecteur.k1()
        cadre?.let { (it.parent as? ViewGroup)?.removeView(it) }
        cadre = null
        return position
    }
}
