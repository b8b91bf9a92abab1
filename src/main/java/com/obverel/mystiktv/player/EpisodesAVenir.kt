/*
 * The upcoming episodes strip at the bottom of the player: a title and a row of cards (label, title,
 * and the episode's image as the card's background once it has loaded). A click on a card tells the
 * web layer which episode was chosen (ObverelPlayerPlugin.onUpcomingCardClick).
 */
package com.obverel.mystiktv.player

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import app.player.events.PlayerClickListener
import app.player.events.TouchDispatcher
import app.player.events.UpcomingEpisode

internal class EpisodesAVenir(private val plugin: ObverelPlayerPlugin) {
    private var section: LinearLayout? = null

    fun montrer(racine: ViewGroup, episodes: List<UpcomingEpisode>, titre: String) {
        retirer()
        if (episodes.isEmpty()) return
        val context = racine.context
        val rangee = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        for (episode in episodes) {
            rangee.addView(carte(context, episode), LinearLayout.LayoutParams(plugin.dp(150), plugin.dp(90)).apply { marginEnd = plugin.dp(10) })
        }
        val vue = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            background = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(Color.argb(230, 0, 0, 0), Color.TRANSPARENT))
            setPadding(plugin.dp(16), plugin.dp(24), plugin.dp(16), plugin.dp(16))
            addView(TextView(context).apply {
                text = titre
                setTextColor(Color.WHITE)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                setPadding(0, 0, 0, plugin.dp(8))
            })
            addView(HorizontalScrollView(context).apply {
                isHorizontalScrollBarEnabled = false
                addView(rangee)
            })
            setOnTouchListener(TouchDispatcher(1, plugin))
        }
        racine.addView(vue, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        section = vue
        // La première carte prend le focus : la télécommande passe de carte en carte, OK la choisit.
        rangee.getChildAt(0).requestFocus()
    }

    fun retirer() {
        section?.let { (it.parent as? ViewGroup)?.removeView(it) }
        section = null
    }

    private fun carte(context: Context, episode: UpcomingEpisode): Button {
        // L'image de la carte, une fois chargée (ObverelPlayerPlugin.bindUpcomingCard la pose).
        val vignette = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
        val carte = Button(context).apply {
            isAllCaps = false
            text = listOf(episode.label, episode.title).filter { !it.isNullOrEmpty() }.joinToString("\n")
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            gravity = Gravity.BOTTOM or Gravity.START
            background = GradientDrawable().apply {
                cornerRadius = plugin.dp(6).toFloat()
                setColor(Color.argb(200, 40, 40, 48))
            }
            foreground = StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_focused), GradientDrawable().apply {
                    cornerRadius = plugin.dp(6).toFloat()
                    setStroke(plugin.dp(3), Color.WHITE)
                })
            }
            tag = episode.image
            setOnClickListener(PlayerClickListener(plugin, episode, 0))
        }
        val image = episode.image
        if (!image.isNullOrEmpty()) {
            plugin.images.charger(image) { bitmap ->
                // La suite de la carte : SegmentRequestHandler kind 0 (bindUpcomingCard).
                val suite = app.player.events.SegmentRequestHandler(vignette, carte, plugin, 0)
                plugin.main.post(com.getcapacitor.a_2(carte, image, suite, bitmap, 9))
            }
        }
        return carte
    }
}
