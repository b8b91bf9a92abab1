/*
 * The mosaic (multi-screen): several tiles, each with its own player, over everything else. The web
 * layer describes the tiles (position and size in percent of the screen, muted or not); tiles kept
 * from one call to the next go on playing, the others are taken down (CardManager.detach). A click
 * on a tile chooses it: every tile stops (CardManager.deactivateAll), the mosaic closes and the
 * chosen stream plays in the player.
 */
package com.obverel.mystiktv.player

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import app.player.events.BiFunctionAdapter
import app.player.events.CardManager
import app.player.events.GridTile
import app.player.events.MediaConstants
import app.player.events.PlayerEventReporter
import app.player.events.PluginValueSupplier
import app.player.events.TileDescription
import com.getcapacitor.JSObject
import device.DecoderRenderers
import f1.g0_2

internal class Mosaique(private val plugin: ObverelPlayerPlugin) {
    private var cartes: CardManager? = null
    private var grille: Grille? = null

    /** Le conteneur des tuiles, posé au-dessus de tout le reste au premier besoin. */
    fun conteneur(): ViewGroup {
        grille?.takeIf { it.parent != null }?.let { return it }
        val activite = plugin.activity
        val vue = Grille(activite, plugin.dp(2)).apply { setBackgroundColor(Color.BLACK) }
        activite.findViewById<ViewGroup>(android.R.id.content)!!.addView(vue, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        grille = vue
        return vue
    }

    fun montrer(tuiles: List<TileDescription>) {
        if (tuiles.isEmpty()) {
            fermer()
            return
        }
        val gestion = cartes ?: CardManager(plugin.activity, PluginValueSupplier(plugin, 11), PlayerEventReporter(plugin), BiFunctionAdapter(plugin)).also {
            // La mosaïque prend la place de la lecture en cours.
            ObverelPlayerPlugin.stopPlayback(plugin)
            cartes = it
        }
        val conteneur = gestion.controller.invoke() as ViewGroup
        for (tuile in gestion.entries.values.map { it as GridTile }) {
            if (tuiles.none { it == tuile.description }) gestion.detach(tuile)
        }
        for (description in tuiles) {
            if (!gestion.entries.containsKey(description.id)) ajouter(gestion, conteneur, description)
        }
        if (conteneur.findFocus() == null) conteneur.getChildAt(0)?.requestFocus()
        plugin.journalLecture.ajouter("mosaïque de ${tuiles.size} tuiles")
    }

    private fun ajouter(gestion: CardManager, conteneur: ViewGroup, description: TileDescription) {
        val context = conteneur.context
        val surface = SurfaceView(context)
        val cadre = FrameLayout(context).apply {
            setBackgroundColor(Color.rgb(24, 24, 30))
            addView(surface, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            tag = description
            isClickable = true
            // Comme les lignes du zap : la télécommande s'y pose, OK la choisit.
            isFocusable = true
            // La tuile qu'on entend est cernée de blanc ; celle où la télécommande se pose, de bleu en dedans.
            foreground = LayerDrawable(arrayOf(
                GradientDrawable().apply { if (!description.muted) setStroke(plugin.dp(2), Color.WHITE) },
                StateListDrawable().apply { addState(intArrayOf(android.R.attr.state_focused), GradientDrawable().apply { setStroke(plugin.dp(3), 0xFF1E88E5.toInt()) }) },
            )).apply { setLayerInset(1, plugin.dp(2), plugin.dp(2), plugin.dp(2), plugin.dp(2)) }
        }
        conteneur.addView(cadre)
        val sources = DefaultMediaSourceFactory(DefaultHttpDataSource.Factory().setUserAgent("MystikTV"))
        val lecteur = g0_2.of(ExoPlayer.Builder(context, DecoderRenderers(MediaConstants.PRIMARY_HANDLER)).setMediaSourceFactory(sources).build())
        lecteur.volume = if (description.muted) 0f else 1f
        lecteur.setVideoSurfaceView(surface)
        lecteur.addListener(gestion.eventReporter.listener(description.id))
        val tuile = GridTile(description.id, description, lecteur, cadre)
        gestion.entries[description.id] = tuile
        cadre.setOnClickListener { vue -> gestion.callbacks.invoke(tuile, vue) }
        lecteur.setMediaItem(MediaItem.fromUri(description.url))
        lecteur.prepare()
        lecteur.e(true)
    }

    /** Tuile choisie : toutes s'arrêtent, la mosaïque se ferme et la tuile passe dans le lecteur. */
    fun choisir(tuile: GridTile) {
        val gestion = cartes ?: return
        gestion.deactivateAll()
        plugin.notifyListeners("mosaic", JSObject().put("id", tuile.tileId).put("state", "chosen").put("url", tuile.description.url))
        fermer()
        plugin.lireAdresse(tuile.description.url, tuile.tileId)
    }

    fun fermer() {
        cartes?.let { gestion -> gestion.entries.values.map { it as GridTile }.forEach(gestion::detach) }
        cartes = null
        grille?.let { (it.parent as? ViewGroup)?.removeView(it) }
        grille = null
    }

    /** Place chaque tuile selon sa description, en pourcentage de la taille de la grille, avec un filet entre elles. */
    private class Grille(context: Context, private val filet: Int) : ViewGroup(context) {
        override fun onMeasure(widthSpec: Int, heightSpec: Int) {
            val largeur = MeasureSpec.getSize(widthSpec)
            val hauteur = MeasureSpec.getSize(heightSpec)
            for (i in 0 until childCount) {
                val enfant = getChildAt(i)
                val description = enfant.tag as TileDescription
                enfant.measure(
                    MeasureSpec.makeMeasureSpec(maxOf(0, largeur * description.width / 100 - 2 * filet), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(maxOf(0, hauteur * description.height / 100 - 2 * filet), MeasureSpec.EXACTLY),
                )
            }
            setMeasuredDimension(largeur, hauteur)
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            for (i in 0 until childCount) {
                val enfant: View = getChildAt(i)
                val description = enfant.tag as TileDescription
                val x = (r - l) * description.x / 100 + filet
                val y = (b - t) * description.y / 100 + filet
                enfant.layout(x, y, x + enfant.measuredWidth, y + enfant.measuredHeight)
            }
        }
    }
}
