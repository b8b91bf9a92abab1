/*
 * What a click on a mosaic tile does, as a two-argument function (tile, view): the tile is chosen,
 * the mosaic gives way to it.
 */
package app.player.events

import com.obverel.mystiktv.player.ObverelPlayerPlugin

class BiFunctionAdapter(private val plugin: ObverelPlayerPlugin) : (Any?, Any?) -> Any? {
    override fun invoke(tile: Any?, view: Any?): Any {
        plugin.mosaique.choisir(tile as GridTile)
        return Unit
    }
}
