/*
 * Drives the player UI from local playback callbacks, turning each event into emitState strings,
 * entries in journalLecture and updates to stall-tracking fields shared on player. Errors pass
 * through a pipeline. It takes an HTTP code from the cause chain, classifies the error and may
 * reclassify a long-running live failure. It then builds a codec label and tries three relaunch
 * paths in order before showing the error. playStartedAtMs is set on the first playing callback
 * and is never cleared by these methods.
 */
package app.player.events

import android.os.SystemClock
import androidx.media3.common.C
import app.util.formaterDuree
import com.obverel.mystiktv.player.ObverelPlayerPlugin
import e1.y_2
import f1.g0_2
import f1.n_2
import z0.q0_2
import z0.s1_2
import z0.v0_2
import z0.w0_2

/**
 * Écoute les événements du lecteur et pilote l'UI :
 * - état de lecture (buffering, playing, paused, ended, error)
 * - erreurs classées → messages localisés et journal de lecture
 */
internal class ObverelPlayerListener(
    private val player: ObverelPlayerPlugin,
    private val exoPlayer: g0_2,
) : v0_2 {

    /**
     * Zero means playback has not started. It is set once, on the first isPlaying == true.
     */
    private var playStartedAtMs: Long = 0L

    override fun B(videoSize: s1_2) {
        player.applyExoFrameRatio()
    }

    override fun Q(isPlaying: Boolean) {
        if (isPlaying && playStartedAtMs == 0L) {
            playStartedAtMs = SystemClock.elapsedRealtime()
        }
        player.emitState(
            if (isPlaying) {
                "playing"
            } else {
                "paused"
            },
        )
    }

    override fun j(error: q0_2) {
        // Walks the error and each nested cause and takes d from the first y_2 found; it is null
        // when no cause has that type.
        val httpCode = generateSequence<Throwable>(error) { it.cause }
            .filterIsInstance<y_2>()
            .firstOrNull()
            ?.d
        // wasLive is true if either the URL check or exoPlayer.N0() is true, while classification
        // below receives only the URL check.
        val wasLive = player.currentUrl.isLiveUrl() || exoPlayer.N0()
        // Un direct qui échoue en FORMAT ou CONTENEUR après 30 s de lecture
        // est traité comme un flux interrompu.
        val enLecture = playStartedAtMs != 0L &&
            android.os.SystemClock.elapsedRealtime() - playStartedAtMs >= 30_000
        // The whole cause chain is passed as toString texts alongside the HTTP code and the live
        // flag.
        var cause = error.a.classifyError(
            httpCode, player.currentUrl.isLiveUrl(),
            generateSequence<Throwable>(error) { it.cause }.map { it.toString() }.toList(),
        )
        if (wasLive &&
            (cause == ErrorCause.FORMAT || cause == ErrorCause.CONTENEUR) &&
            enLecture
        ) {
            cause = ErrorCause.FLUX_INTERROMPU
        }
        // Format en cause, seulement pour une erreur de rendu.
        val format = (error as? n_2)?.takeIf { it.j == 1 }?.m
        // Prefers format.n over format.k, gives no label for blank values, and shows unknown MIME
        // types verbatim. Example: video/hevc at 3840 by 2160 gives HEVC (H.265) 3840×2160; with a
        // zero or missing dimension, only the name remains.
        val codecLabel = (format?.n ?: format?.k)
            ?.takeIf { !it.isBlank() }
            ?.let { c ->
                val nom = when (c.lowercase()) {
                    "video/hevc" -> "HEVC (H.265)"
                    "video/avc" -> "H.264"
                    "video/av01" -> "AV1"
                    "video/x-vnd.on2.vp9" -> "VP9"
                    "video/x-vnd.on2.vp8" -> "VP8"
                    "video/mpeg2" -> "MPEG-2"
                    "video/dolby-vision" -> "Dolby Vision"
                    "audio/ac3" -> "Dolby Digital (AC-3)"
                    "audio/eac3" -> "Dolby Digital Plus (E-AC-3)"
                    "audio/eac3-joc" -> "Dolby Digital Plus (E-AC-3)"
                    "audio/true-hd" -> "Dolby TrueHD"
                    "audio/ac4" -> "Dolby AC-4"
                    "audio/vnd.dts" -> "DTS"
                    "audio/vnd.dts.hd", "audio/vnd.dts.hd;profile=lbr" -> "DTS-HD"
                    "audio/mp4a-latm" -> "AAC"
                    "audio/opus" -> "Opus"
                    "audio/flac" -> "FLAC"
                    else -> c
                }
                val largeur = format?.u ?: 0
                val hauteur = format?.v ?: 0
                if (largeur > 0 && hauteur > 0) "$nom $largeur×$hauteur" else nom
            }
        // Without a codec label, the error's own a() text is what libelleErreur receives.
        val localized = codecLabel ?: error.a()
        val message = player.libelleErreur(cause, httpCode, localized)
        android.util.Log.w(
            "ObverelPlayer",
            "lecture KO: ${error.a()} http=$httpCode cause=$cause codec=$localized",
        )
        player.journalLecture.ajouter(
            "erreur : $cause${httpCode?.let { " (HTTP $it)" } ?: ""} ${error.a()}",
        )
        // Direct coupé : tentative de reconnexion.
        if (wasLive &&
            (cause == ErrorCause.RESEAU || cause == ErrorCause.FLUX_INTERROMPU) &&
            player.relancerDirect(error.a())
        ) {
            return
        }
        // Serveur en panne : relance dédiée.
        if (cause == ErrorCause.SERVEUR_EN_PANNE &&
            player.relancerApresPanneServeur(exoPlayer, wasLive, httpCode)
        ) {
            return
        }
        // Format audio refusé : relance en décodage Dolby logiciel.
        if (cause == ErrorCause.FORMAT &&
            format?.n in MediaConstants.audioPassthroughTypes &&
            player.relancerEnDolbyLogiciel(exoPlayer, wasLive)
        ) {
            return
        }
        // Clears buffering and stall tracking and sets dernierePositionMs to -1 before showing the
        // error, so later callbacks start from a reset state.
        player.bufferingSinceMs = 0L
        player.stallRecoveryCount = 0
        player.dernierePositionMs = -1L
        player.dernierProgresA = 0L
        player.hideBuffering()
        player.showPlayerError(message, detail = httpCode?.let { "HTTP $it · ${error.a()}" } ?: error.a())
        player.emitState("error", message)
    }

    override fun p(
        reason: Int,
        oldPosition: w0_2,
        newPosition: w0_2,
    ) {
        // Only reason 1 is logged, with both positions taken from their f values.
        if (reason == 1) {
            player.journalLecture.ajouter("saut ${oldPosition.f.formaterDuree()} → ${newPosition.f.formaterDuree()}")
        }
    }

    override fun s(reason: Int, playWhenReady: Boolean) {
        // Play and pause changes are not logged while differeEnCours is set.
        if (reason == 1 && !player.differeEnCours) {
            player.journalLecture.ajouter((if (playWhenReady) "reprise" else "pause") + " à ${exoPlayer.L0().formaterDuree()}")
        }
    }

    override fun x(playbackState: Int) {
        // 2 : chargement, 3 : prêt, 4 : terminé
        when (playbackState) {
            2 -> {
                // Only the first buffering callback records the start, so repeated state-2
                // callbacks keep the original timestamp until ready or an error clears it.
                if (player.bufferingSinceMs == 0L) {
                    player.bufferingSinceMs = SystemClock.elapsedRealtime()
                }
                player.journalLecture.ajouter("chargement à ${exoPlayer.L0().formaterDuree()}")
                player.emitState("buffering")
            }
            3 -> {
                if (player.bufferingSinceMs != 0L) {
                    val attenteMs = SystemClock.elapsedRealtime() - player.bufferingSinceMs
                    // Example: a 2350 ms wait logs prêt après 2,3 s, because tenths are truncated,
                    // not rounded.
                    player.journalLecture.ajouter(
                        "prêt après ${attenteMs / 1000}," +
                            "${(attenteMs % 1000) / 100} s" +
                            if (player.differeEnCours) " (départ en différé)" else "",
                    )
                }
                player.bufferingSinceMs = 0L
                player.stallRecoveryCount = 0
                // While differeEnCours is set, the buffering overlay stays and the emitted state
                // is buffering even though the player is ready.
                if (!player.differeEnCours) {
                    player.hideBuffering()
                }
                player.maybeSeekResumeExo(exoPlayer)
                // Durée du tampon disque une fois le flux prêt.
                player.tamponDisqueCourant?.let { it.dureeMs = exoPlayer.duration }
                player.emitState(
                    if (!player.differeEnCours) {
                        if (exoPlayer.M()) {
                            "playing"
                        } else {
                            "paused"
                        }
                    } else {
                        "buffering"
                    },
                )
            }
            4 -> {
                player.bufferingSinceMs = 0L
                player.stallRecoveryCount = 0
                // Contenu hors direct à durée connue : vraie fin de lecture ;
                // sinon, fin de direct.
                if (exoPlayer.N0() || exoPlayer.duration == C.TIME_UNSET) {
                    player.gererFinDuDirect()
                } else {
                    player.hideBuffering()
                    player.emitState("ended")
                }
            }
        }
    }
}
