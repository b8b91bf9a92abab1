/*
 * The zap panel: the channels of the current category over the left of the video, and to their left
 * the categories (opened with the left arrow from a channel, closed again by the left arrow on a
 * category). The web layer gives the categories with their channels; the two lists read them from
 * the plugin's zapCategories / zapChannels through ZapListAdapter kinds 0 and 1. Choosing a
 * category shows its channels; choosing a channel plays it (ObverelPlayerPlugin.selectZapChannel).
 */
package com.obverel.mystiktv.player

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.player.events.LayoutChangeListener
import app.player.events.PluginActionTask
import app.player.events.ZapCategory
import app.player.events.ZapChannel
import app.player.events.ZapListAdapter

internal class PanneauZap(private val plugin: ObverelPlayerPlugin) {
    /** Chaînes de chaque catégorie, telles que le web les a données. */
    private val chainesParCategorie = HashMap<String, List<ZapChannel>>()
    private var panneau: LinearLayout? = null
    private var colonneCategories: LinearLayout? = null
    private var colonneChaines: LinearLayout? = null
    private var listeCategories: RecyclerView? = null
    private var listeChaines: RecyclerView? = null
    private var entete: TextView? = null

    val ouvert: Boolean
        get() = panneau?.let { it.visibility == View.VISIBLE && it.isAttachedToWindow } == true

    /** Listes du web ; la catégorie courante est celle demandée, sinon celle de la lecture en cours, sinon la première. */
    fun definir(categories: List<ZapCategory>, chaines: Map<String, List<ZapChannel>>, courante: String?) {
        chainesParCategorie.clear()
        chainesParCategorie.putAll(chaines)
        plugin.zapCategories = categories
        plugin.zapCurrentCategoryId = courante?.takeIf { id -> categories.any { it.id == id } }
            ?: categories.firstOrNull { categorie -> chaines[categorie.id].orEmpty().any { it.url == plugin.currentUrl } }?.id
            ?: categories.firstOrNull()?.id
        plugin.zapChannels = chainesParCategorie[plugin.zapCurrentCategoryId].orEmpty()
        rafraichir()
    }

    fun ouvrir(racine: ViewGroup) {
        val vue = panneau?.takeIf { it.parent === racine } ?: construire(racine)
        plugin.zapCurrentUrl = plugin.currentUrl
        colonneCategories?.visibility = View.GONE
        vue.visibility = View.VISIBLE
        rafraichir()
        plugin.main.post(PluginActionTask(plugin, 3))
    }

    fun fermer() {
        val vue = panneau ?: return
        vue.visibility = View.GONE
        (vue.parent as? View)?.requestFocus()
    }

    fun ouvrirCategories() {
        colonneCategories?.visibility = View.VISIBLE
        focaliser(listeCategories, plugin.zapCategories.indexOfFirst { it.id == plugin.zapCurrentCategoryId })
    }

    fun choisirCategorie(id: String) {
        plugin.zapCurrentCategoryId = id
        plugin.zapChannels = chainesParCategorie[id].orEmpty()
        colonneCategories?.visibility = View.GONE
        rafraichir()
        plugin.main.post(PluginActionTask(plugin, 3))
    }

    /** Le focus va à la chaîne en cours, sinon à la première de la liste. */
    fun focaliserChaineInitiale() {
        if (ouvert) focaliser(listeChaines, maxOf(0, plugin.zapChannels.indexOfFirst { it.url == plugin.zapCurrentUrl }))
    }

    /** Nouveau texte de programme d'une chaîne ; faux quand aucune chaîne n'a cette adresse. */
    fun majEpg(url: String, epg: String?): Boolean {
        var trouvee = false
        for (chaine in chainesParCategorie.values.flatten()) {
            if (chaine.url == url) {
                chaine.epg = epg
                trouvee = true
            }
        }
        plugin.zapChannels.forEachIndexed { position, chaine -> if (chaine.url == url) listeChaines?.adapter?.notifyItemChanged(position) }
        return trouvee
    }

    /** Largeur du panneau changée (rotation, incrustation) : les colonnes suivent, la chaîne en cours reste en vue. */
    fun surMiseEnPage(largeur: Int, ancienneLargeur: Int) {
        if (largeur == ancienneLargeur || largeur <= 0) return
        val vue = panneau ?: return
        vue.post {
            colonneCategories?.layoutParams = LinearLayout.LayoutParams(minOf(largeur * 35 / 100, plugin.dp(240)), ViewGroup.LayoutParams.MATCH_PARENT)
            colonneChaines?.layoutParams = LinearLayout.LayoutParams(minOf(largeur * 55 / 100, plugin.dp(360)), ViewGroup.LayoutParams.MATCH_PARENT)
            listeChaines?.scrollToPosition(maxOf(0, plugin.zapChannels.indexOfFirst { it.url == plugin.zapCurrentUrl }))
        }
    }

    private fun focaliser(liste: RecyclerView?, position: Int) {
        if (liste == null || position < 0) return
        liste.scrollToPosition(position)
        liste.findViewHolderForAdapterPosition(position)?.a?.requestFocus()
    }

    private fun rafraichir() {
        entete?.text = plugin.zapCategories.firstOrNull { it.id == plugin.zapCurrentCategoryId }?.name ?: "Chaînes"
        listeCategories?.adapter?.notifyDataSetChanged()
        listeChaines?.adapter?.notifyDataSetChanged()
    }

    private fun construire(racine: ViewGroup): LinearLayout {
        val context = racine.context
        val categories = RecyclerView(context).apply { adapter = ZapListAdapter(plugin, 0) }
        val chaines = RecyclerView(context).apply { adapter = ZapListAdapter(plugin, 1) }
        val titreCategories = titre(context, "Catégories")
        val titreChaines = titre(context, "")
        val colCategories = colonne(context, Color.rgb(20, 20, 26)).apply {
            addView(titreCategories)
            addView(categories, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            visibility = View.GONE
        }
        val colChaines = colonne(context, Color.rgb(10, 10, 14)).apply {
            addView(titreChaines)
            addView(chaines, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
        val vue = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(colCategories, LinearLayout.LayoutParams(plugin.dp(200), ViewGroup.LayoutParams.MATCH_PARENT))
            addView(colChaines, LinearLayout.LayoutParams(plugin.dp(300), ViewGroup.LayoutParams.MATCH_PARENT))
            addOnLayoutChangeListener(LayoutChangeListener(0, plugin))
        }
        racine.addView(vue, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START))
        panneau = vue
        colonneCategories = colCategories
        colonneChaines = colChaines
        listeCategories = categories
        listeChaines = chaines
        entete = titreChaines
        return vue
    }

    private fun colonne(context: android.content.Context, fond: Int) = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(fond)
        setPadding(0, plugin.dp(8), 0, plugin.dp(8))
    }

    private fun titre(context: android.content.Context, texte: String) = TextView(context).apply {
        text = texte
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        setPadding(plugin.dp(12), plugin.dp(6), plugin.dp(12), plugin.dp(6))
    }
}
