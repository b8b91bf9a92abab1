/*
 * The player's Cast side: the Cast context (its session manager: the current session, whose
 * device takes the volume slider while the player casts, ObverelPlayerPlugin.enCast) and the
 * player on the Cast device, which CastPlayerListener mirrors into the player's states.
 */
package app.player.events

import androidx.media3.cast.CastPlayer

class CastController(
    @JvmField val castContext: y4.b_2?,
    @JvmField val castPlayer: CastPlayer?,
)
