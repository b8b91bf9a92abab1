/*
 * Mirrors Cast playback onto the player's state stream, turning remote player states and
 * play/pause changes into emitState strings. The idle state also reads the Cast session status
 * and, on one specific status, stops the relay, logs the refusal and shows the Cast error.
 */
package app.player.events

import com.obverel.mystiktv.player.ObverelPlayerPlugin
import h5.r_2
import z0.v0_2

/**
 * Reflète l'état de lecture Cast (playing, buffering, paused, ended, error)
 * sur l'interface.
 */
internal class CastPlayerListener(
    private val player: ObverelPlayerPlugin,
) : v0_2 {

    override fun x(state: Int) {
        // Returns before any emit when not casting, so this listener never changes state outside a
        // Cast session.
        if (!player.enCast) return
        val remote = player.cast?.castPlayer ?: return
        // 1 : inactif, 2 : chargement, 3 : prêt, 4 : terminé
        when (state) {
            3 -> {
                player.emitState(
                    if (remote.M()) {
                        "playing"
                    } else {
                        "paused"
                    },
                )
            }
            2 -> {
                player.emitState("buffering")
            }
            // Live URLs never emit ended here; only non-live content reports an end.
            4 -> if (!player.currentUrl.isLiveUrl()) {
                player.emitState("ended")
            }
            1 -> {
                val castContext = player.cast?.castContext ?: return
                r_2.b()
                val session = castContext.c.c() ?: return
                r_2.b()
                val status = session.j?.d()
                // Only the pair e == 1 and f == 4 reaches the error path; a null status or any
                // other idle status emits nothing.
                if (status != null &&
                    status.e == 1 &&
                    status.f == 4
                ) {
                    // Lecteur distant inactif sur erreur : le téléviseur a refusé le flux.
                    player.journalLecture.ajouter("Cast : le téléviseur a refusé le flux")
                    player.arreterRelais()
                    player.showPlayerError(player.lblCastError)
                    player.emitState("error", player.lblCastError)
                }
            }
        }
    }

    override fun Q(playing: Boolean) {
        if (!player.enCast) return
        player.emitState(
            if (playing) {
                "playing"
            } else {
                "paused"
            },
        )
    }
}
