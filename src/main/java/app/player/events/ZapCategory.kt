/*
 * One category of the zap panel (a bouquet or group of channels): its id, which the panel keeps as
 * the current category, and the name its row shows. FocusChangeListener and PlayerClickListener
 * read the id under its shrunk name a.
 */
package app.player.events

data class ZapCategory(
    @JvmField val id: String,
    @JvmField val name: String,
) {
    @JvmField val a: String = id
}
