/*
 * One tile of the mosaic while it shows: the tile's id (the key CardManager keeps it under), what
 * the web layer asked for it, its own player and the view that holds its picture.
 */
package app.player.events

import android.view.View

class GridTile(
    @JvmField val tileId: String,
    @JvmField val description: TileDescription,
    @JvmField val player: f1.g0_2,
    @JvmField val container: View,
)
