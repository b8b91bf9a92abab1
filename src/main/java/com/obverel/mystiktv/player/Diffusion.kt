/*
 * The player's Cast part. At load the Cast framework starts (CastContext, with the options of
 * CastOptionsProvider); when it can't, ModeHandler's onError logs "Cast indisponible". Once it
 * runs, the player holds a CastController: the Cast context and the player on the device, which
 * CastPlayerListener mirrors into "state" events. The web layer lists the devices (castDevices),
 * casts what plays to one (cast) and stops casting (stopCast); "cast" events tell it when a
 * session starts, ends or fails, and the receiver's errors (noterErreurRecepteur, through
 * PlayerActionFunction kinds 0 and 1). A stream the device reads goes to it as it is; a VOD file
 * in MKV or TS goes through the local HLS relay (RelayManager, off the main thread), and the
 * device gets the relay's playlist. The target comes back to the main thread as a
 * CastListenerBinder (PluginFunction kind 0, loadFromLiaison).
 */
package com.obverel.mystiktv.player

import android.util.Log
import androidx.media3.cast.CastPlayer
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import app.cast2.ModeHandler
import app.player.events.CastController
import app.player.events.CastListenerBinder
import app.player.events.CastPlayerListener
import app.player.events.CastTarget
import app.player.events.PlayerActionFunction
import app.player.events.PluginFunction
import app.player.events.SegmentRequestHandler
import app.player.events.isLiveUrl
import app.remux.RelayManager
import com.getcapacitor.JSArray
import com.getcapacitor.JSObject
import java.util.Locale
import java.util.concurrent.Executor

internal class Diffusion(private val plugin: ObverelPlayerPlugin) : y4.SessionManagerListener, z4.RemoteMediaClient.Callback {
    // Erreurs du récepteur : kind 0 pour une session refusée, kind 1 pour un flux refusé.
    private val erreurSession = PlayerActionFunction(1, plugin, ObverelPlayerPlugin::class.java, "noterErreurRecepteur", "noterErreurRecepteur(Ljava/lang/String;)V", 0, 0, 0)
    private val erreurFlux = PlayerActionFunction(1, plugin, ObverelPlayerPlugin::class.java, "noterErreurRecepteur", "noterErreurRecepteur(Ljava/lang/String;)V", 0, 0, 1)
    private var appareil = ""
    private var envois = 0

    /** Démarre le framework Cast ; son échec est seulement noté (ModeHandler.onError). */
    fun demarrer() {
        y4.b_2.getSharedInstance(plugin.context, Executor { plugin.main.post(it) }).run().onComplete({ pret() }, ModeHandler(6))
    }

    private fun pret() {
        val castContext = y4.b_2.getSharedInstance() ?: return
        // Écoute posée avant celle du lecteur distant : la fin d'une session coupe enCast avant ses derniers états.
        castContext.c.addSessionManagerListener(this)
        val lecteur = CastPlayer(castContext)
        lecteur.addListener(CastPlayerListener(plugin))
        plugin.cast = CastController(castContext, lecteur)
        Log.i(TAG, "Cast prêt (récepteur ${castContext.options.receiverApplicationId})")
    }

    /** Les appareils que la découverte trouve, ou null sans Cast. */
    fun appareils(): JSArray? {
        val castContext = plugin.cast?.castContext ?: return null
        val liste = JSArray()
        for (appareil in castContext.devices()) liste.put(JSObject().put("id", appareil.id).put("name", appareil.name))
        return liste
    }

    /** Connexion à l'appareil id : null si elle part, sinon la raison. */
    fun connecter(id: String): String? {
        val castContext = plugin.cast?.castContext ?: return "Cast indisponible"
        val cible = castContext.devices().firstOrNull { it.id == id } ?: return "appareil Cast introuvable"
        plugin.journalLecture.ajouter("Cast : connexion à ${cible.name}")
        castContext.c.startSession(cible)
        return null
    }

    fun arreter() {
        plugin.cast?.castContext?.c?.endCurrentSession(true)
    }

    /** La lecture s'arrête pendant la diffusion : l'appareil aussi, et le relais. */
    fun arreterLecture() {
        envois++
        plugin.cast?.castPlayer?.stop()
        plugin.arreterRelais()
    }

    override fun onSessionStarted(session: y4.d_2, sessionId: String) {
        session.j.registerCallback(this)
        appareil = session.device.name
        plugin.enCast = true
        plugin.journalLecture.ajouter("Cast : connecté à $appareil")
        plugin.notifyListeners("cast", JSObject().put("state", "connected").put("device", appareil))
        plugin.currentUrl?.let { plugin.envoyerVersCast(it) }
    }

    override fun onSessionStartFailed(session: y4.d_2, error: Int) {
        erreurSession("connexion à ${session.device.name} impossible (code $error)")
    }

    override fun onSessionEnded(session: y4.d_2, error: Int) {
        session.j.unregisterCallback(this)
        if (!plugin.enCast) return
        plugin.enCast = false
        envois++
        val positionMs = session.j.approximateStreamPosition
        plugin.arreterRelais()
        plugin.journalLecture.ajouter("Cast : fin de la diffusion sur $appareil")
        plugin.notifyListeners("cast", JSObject().put("state", "disconnected").put("device", appareil))
        plugin.reprendreApresCast(positionMs)
    }

    override fun onMediaError(reason: String) {
        erreurFlux(reason)
    }

    /** Prépare la cible hors du fil principal (le relais lit la source), puis la charge sur le fil principal. */
    fun envoyer(url: String, titre: String, positionMs: Long, langue: String) {
        val envoi = ++envois
        val tache = Thread({
            val liaison = try {
                CastListenerBinder(cible(url, langue), titre, positionMs, null)
            } catch (e: Exception) {
                Log.w(TAG, "relais impossible : $e")
                CastListenerBinder(null, titre, positionMs, e.message ?: e.javaClass.simpleName)
            }
            plugin.main.post {
                // Une cible dépassée (diffusion finie, lecture arrêtée, titre suivant) ne laisse pas tourner son relais.
                if (envoi == envois) PluginFunction(plugin, 0).invoke(liaison) else if (!plugin.enCast || !plugin.lecteurVisible || relaisDe(liaison.cible)) plugin.arreterRelais()
            }
        }, "cast-envoi")
        tache.isDaemon = true
        tache.start()
    }

    /** Un fichier VOD en MKV ou TS passe par le relais ; le reste va tel quel à l'appareil. */
    private fun cible(url: String, langue: String): CastTarget {
        val extension = extension(url)
        if (!url.isLiveUrl() && (extension == "mkv" || extension == "ts")) {
            return CastTarget(RelayManager.INSTANCE.start(plugin.context, url, langue), "application/x-mpegURL")
        }
        return CastTarget(url, TYPES[extension] ?: "video/mp4")
    }

    fun charger(liaison: CastListenerBinder) {
        val lecteur = plugin.cast?.castPlayer
        if (!plugin.enCast || lecteur == null) {
            plugin.arreterRelais()
            return
        }
        val cible = liaison.cible
        if (cible == null) {
            plugin.journalLecture.ajouter("Cast : relais impossible (${liaison.erreur})")
            plugin.showPlayerError(LBL_RELAIS_IMPOSSIBLE, liaison.erreur)
            plugin.emitState("error", LBL_RELAIS_IMPOSSIBLE)
            return
        }
        // Un titre envoyé tel quel (ou par un autre relais) arrête le relais du précédent.
        if (!relaisDe(cible)) plugin.arreterRelais()
        plugin.journalLecture.ajouter("Cast : envoi à $appareil de $cible")
        Log.i(TAG, "Cast : envoi à $appareil de $cible")
        lecteur.setPlayWhenReady(true)
        lecteur.setMediaItem(
            MediaItem.Builder().setUri(cible.url).setMimeType(cible.mimeType)
                .setMediaMetadata(MediaMetadata.Builder().setTitle(liaison.titre).build()).build(),
            liaison.positionMs,
        )
    }

    /** Vrai si le relais qui tourne sert cette cible : son jeton est dans l'adresse de la cible. */
    private fun relaisDe(cible: CastTarget?): Boolean {
        val jeton = (RelayManager.server?.b as? SegmentRequestHandler)?.token ?: return false
        return cible?.url?.contains("/$jeton/") == true
    }

    private companion object {
        const val TAG = "ObverelCast"
        const val LBL_RELAIS_IMPOSSIBLE = "Ce fichier ne peut pas être envoyé à la TV."
        val TYPES = mapOf(
            "m3u8" to "application/x-mpegURL",
            "mp4" to "video/mp4",
            "m4v" to "video/mp4",
            "webm" to "video/webm",
            "mp3" to "audio/mpeg",
            "wav" to "audio/wav",
            "m4a" to "audio/mp4",
            "aac" to "audio/aac",
            "ts" to "video/mp2t",
            "mkv" to "video/x-matroska",
        )

        fun extension(url: String): String = url.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "").lowercase(Locale.ROOT)
    }
}
