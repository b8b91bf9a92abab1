/*
 * Tells the web layer what each mosaic tile's player does: a listener per tile turns the player's
 * states into "mosaic" events {id, state: buffering | playing | ended | error}.
 */
package app.player.events

import androidx.media3.common.Player
import com.getcapacitor.JSObject
import com.obverel.mystiktv.player.ObverelPlayerPlugin

class PlayerEventReporter(private val plugin: ObverelPlayerPlugin) {
    fun report(tileId: String, state: String) {
        plugin.notifyListeners("mosaic", JSObject().put("id", tileId).put("state", state))
    }

    /** The listener of one tile's player. */
    fun listener(tileId: String): z0.v0_2 = object : z0.v0_2 {
        override fun x(playbackState: Int) {
            when (playbackState) {
                Player.STATE_BUFFERING -> report(tileId, "buffering")
                Player.STATE_READY -> report(tileId, "playing")
                Player.STATE_ENDED -> report(tileId, "ended")
            }
        }

        override fun j(error: z0.q0_2) {
            report(tileId, "error")
        }
    }
}
