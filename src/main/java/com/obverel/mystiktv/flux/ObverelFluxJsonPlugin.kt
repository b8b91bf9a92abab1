/*
 * Streams a large JSON array from an HTTP or HTTPS URL to JavaScript in batches. ouvrir creates a
 * session, follows redirects by hand and starts a FluxDownloader on the response body. The
 * downloader's reader is wrapped in a JsonStreamReader. Each lireLotSuivant then runs lireLot,
 * which scans bytes by hand and copies whole top-level objects into a JSON array string,
 * optionally filtered by category. At most one session lives in the atomic session reference, and
 * all network and parsing work runs on one single-thread executor, so an open and the reads after
 * it run in submission order. End of array, failure and cancellation all go through terminer,
 * which releases the connection, writer and reader.
 */
package com.obverel.mystiktv.flux

import android.content.Context
import android.net.ConnectivityManager
import android.os.SystemClock
import android.util.Log
import app.flux.download.DownloadTask
import app.flux.download.FluxDownloader
import app.flux.download.FluxException
import app.flux.download.FluxFileFilter
import app.flux.download.JsonStreamReader
import app.flux.download.PluginArgCall
import app.flux.download.PluginNoArgCall
import com.getcapacitor.JSObject
import com.getcapacitor.Plugin
import com.getcapacitor.PluginCall
import com.getcapacitor.PluginMethod
import com.getcapacitor.a_2
import com.getcapacitor.annotation.CapacitorPlugin
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.util.HashSet
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference

@CapacitorPlugin(name = "ObverelFluxJson")
class ObverelFluxJsonPlugin : Plugin() {
    companion object {
        private const val TAG = "ObverelFluxJson"
        private const val TAILLE_LOT_DEFAUT = 1000
        private const val TAILLE_LOT_MAX = 5000
        private const val DELAI_CONNEXION_MS = 15_000
        private const val DELAI_LECTURE_MS = 60_000
        private const val MAX_REDIRECTIONS = 5
        private const val PREFIXE_FICHIER = "flux-json-"

        private const val ANNULE = "ANNULE"

        /**
         * 307 and 308 appear as literals next to the named 301, 302 and 303 constants; any other
         * status ends the redirect loop.
         */
        private val CODES_REDIRECTION = setOf(
            HttpURLConnection.HTTP_MOVED_PERM,
            HttpURLConnection.HTTP_MOVED_TEMP,
            HttpURLConnection.HTTP_SEE_OTHER,
            307,
            308,
        )

        @JvmStatic
        fun acceptFile(f: File) = f.name.startsWith(PREFIXE_FICHIER) && f.name.endsWith(".json")

        @JvmStatic
        fun onDownloadComplete(plugin: ObverelFluxJsonPlugin, tache: DownloadTask, octets: Long): Any {
            Log.i(TAG, "Téléchargé : $octets octets en ${plugin.depuis(tache)} ms")
            return Unit
        }

        // Body of surExecuteur's queued task (com.getcapacitor.a_2 kind 2).
        @JvmStatic
        fun runSurExecuteurTask(tache: DownloadTask, travail: () -> Any?, appel: PluginCall, plugin: ObverelFluxJsonPlugin) {
            try {
                // The check before the work skips tasks whose session was replaced or closed while
                // they waited in the queue.
                if (tache.cancelled) throw FluxException(ANNULE, "Lecture annulée")
                // Session annulée pendant le travail : le résultat est abandonné.
                val resultat = travail() as JSObject
                if (tache.cancelled) throw FluxException(ANNULE, "Lecture annulée")
                appel.resolve(resultat)
            } catch (e: Throwable) {
                plugin.echouer(appel, tache, e)
            }
        }

        @JvmStatic
        fun runTask(plugin: ObverelFluxJsonPlugin, tache: DownloadTask): JSObject {
            try {
                return plugin.lireLot(tache)
            } finally {
                // Cleared in finally so a failed batch does not block the next call.
                tache.reading.set(false)
            }
        }
    }

    /**
     * Because there is one thread, work for one session never overlaps; shutdownNow in
     * handleOnDestroy interrupts whatever task is running.
     */
    private val executeur = Executors.newSingleThreadExecutor { r ->
        Thread(r, "flux-json")
    }
    /**
     * The session's sessionId field is what ouvrir returns as "id", and lireLotSuivant and fermer
     * compare the caller's id against it.
     */
    private val session = AtomicReference<DownloadTask?>(null)

    // Purge les fichiers flux-json-*.json laissés dans le cache par une session précédente.
    override fun load() {
        super.load()
        // The filter matches the name built in connecter, so only files this plugin creates are
        // deleted.
        context.cacheDir.listFiles(FluxFileFilter())?.forEach(File::delete)
    }

    override fun handleOnDestroy() {
        // The session is detached and cancelled before the executor thread is interrupted.
        session.getAndSet(null)?.cancel()
        executeur.shutdownNow()
        super.handleOnDestroy()
    }

    @PluginMethod
    fun ouvrir(call: PluginCall) {
        val url = call.getString("url")
        if (url == null) {
            call.reject("url manquante", "URL_INVALIDE")
            return
        }
        // A missing tailleLot gives 1000; 0 becomes 1 and 10000 becomes 5000.
        val tailleLot = (call.getInt("tailleLot") ?: TAILLE_LOT_DEFAUT).coerceIn(1, TAILLE_LOT_MAX)
        // Without "categories" the set stays null and nothing is filtered; an empty array gives an
        // empty set, which makes lireLot discard every object.
        val categories = call.getArray("categories")?.let { tableau ->
            HashSet<String>().apply {
                for (index in 0 until tableau.length()) add(tableau.getString(index))
            }
        }
        val tache = DownloadTask(UUID.randomUUID().toString(), tailleLot, categories)
        // Une nouvelle ouverture remplace (et ferme) une éventuelle session précédente :
        // jamais deux flux en parallèle.
        session.getAndSet(tache)?.cancel()
        // The call resolves with id, statut and octetsTotal only if the session is still not
        // cancelled once connecter returns.
        surExecuteur(call, tache, { connecter(tache, url) })
    }

    @PluginMethod
    fun lireLotSuivant(call: PluginCall) {
        val tache = session.get()
        // Session fermée ou remplacée entre-temps.
        if (tache == null || tache.sessionId != call.getString("id")) {
            call.reject("Session inconnue", "SESSION_INCONNUE")
            return
        }
        // Jamais deux lectures du même flux en parallèle.
        if (!tache.reading.compareAndSet(false, true)) {
            call.reject("Lecture déjà en cours", "LECTURE_EN_COURS")
            return
        }
        // The flag is set before the work is queued, so a second call made while the first is
        // still waiting is also rejected.
        surExecuteur(call, tache, PluginNoArgCall(this, tache, 0) as () -> JSObject)
    }

    /**
     * Ferme la session indiquée, ou la session courante si aucun id n'est donné.
     */
    @PluginMethod
    fun fermer(call: PluginCall) {
        val id = call.getString("id")
        // A non-matching id leaves the current session alone, and the call resolves either way.
        session.get()?.takeIf { id == null || id == it.sessionId }?.let {
            // compareAndSet keeps a session opened in the meantime from being dropped.
            session.compareAndSet(it, null)
            it.cancel()
        }
        call.resolve(JSObject())
    }

    @PluginMethod
    fun reseauFacture(call: PluginCall) {
        val gestionnaire = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // Réseau inconnu : considéré comme facturé.
        val facture = gestionnaire?.isActiveNetworkMetered ?: true
        call.resolve(JSObject().put("facture", facture))
    }

    /**
     * Établit la connexion en suivant les redirections, puis lance le téléchargement vers le cache.
     * Appelé sur l'exécuteur.
     */
    private fun connecter(tache: DownloadTask, url: String): JSObject {
        val connexion = suivreRedirections(tache, URL(url))
        val statut = connexion.responseCode
        // A 3xx that suivreRedirections returned without a Location header also fails here, for
        // example as HTTP_302.
        if (statut !in 200..299) {
            // Corps d'erreur ignoré.
            throw FluxException("HTTP_$statut", "HTTP $statut")
        }
        val fichier = File(context.cacheDir, "$PREFIXE_FICHIER${tache.sessionId}.json")
        val writer = FluxDownloader(
            connexion.inputStream,
            fichier,
            PluginArgCall(this, tache, 0),
        )
        // Stored before the cancellation check so that terminer can close the writer even when the
        // session was cancelled during the connection.
        tache.writer = writer
        if (tache.cancelled) throw FluxException(ANNULE, "Lecture annulée")
        writer.thread.start()
        tache.reader = JsonStreamReader(writer.reader, tache.categories)
        val octetsTotal = connexion.contentLengthLong
        Log.i(TAG, "Ouvert : HTTP $statut, $octetsTotal octets annoncés, ${depuis(tache)} ms")
        return JSObject()
            .put("id", tache.sessionId)
            .put("statut", statut)
            // -1 si non annoncé.
            .put("octetsTotal", octetsTotal)
    }

    /**
     * Lit le prochain lot d'objets du tableau JSON et le rend sous forme de texte (un tableau JSON).
     * Avec un filtre de catégories, les objets dont la catégorie n'est pas demandée sont écartés.
     */
    private fun lireLot(tache: DownloadTask): JSObject {
        // reader is null until connecter completes and again after terminer, so a read after a
        // failed open or after the end of the array fails here.
        val lecteur = tache.reader ?: throw FluxException("SESSION_INCONNUE", "Session inconnue")
        val debutNanos = System.nanoTime()
        val max = tache.batchSize
        val tampon = lecteur.readBuffer
        val sortie = lecteur.outputBuffer
        require(max > 0) { "max doit être positif" }
        sortie.reset()
        sortie.write('['.code)
        // objectsRead counts kept objects in this batch only, while objectsSkipped accumulates
        // over the whole session.
        lecteur.objectsRead = 0
        // Absolute offset of the next byte: with position 10000, bufferEnd 4096 and bufferPos 100
        // it is 6004. The loop ends at the end of the array, after max kept objects, or after 4
        // MiB scanned outside an object. Inside an object it keeps going, so an object is never
        // split between batches.
        val debut = lecteur.position - lecteur.bufferEnd + lecteur.bufferPos
        // Hors objet en cours, un lot s'arrête après 4 Mio parcourus.
        while (!lecteur.done && lecteur.objectsRead < max &&
            (lecteur.objectStart >= 0 || lecteur.position - lecteur.bufferEnd + lecteur.bufferPos - debut < 4_194_304L)
        ) {
            // Tampon épuisé : recopie la partie déjà lue de l'objet en cours, puis recharge.
            while (lecteur.bufferPos == lecteur.bufferEnd) {
                val debutObjet = lecteur.objectStart
                if (debutObjet >= 0) {
                    // Copies the object from its start to the buffer's end. objectStart becomes 0
                    // so the rest is counted from the start of the refilled buffer and written
                    // when the closing brace arrives.
                    sortie.write(tampon, debutObjet, lecteur.bufferEnd - debutObjet)
                    lecteur.objectStart = 0
                }
                val lus = lecteur.input.read(tampon)
                // A stream ending before the closing bracket fails the call, and echouer then ends
                // the session.
                if (lus < 0) {
                    throw FluxException("JSON_TRONQUE", "Réponse tronquée : fin du flux avant la fin du tableau")
                }
                lecteur.bufferPos = 0
                lecteur.bufferEnd = lus
                // position counts every byte read so far, which the offset formulas above rely on.
                lecteur.position += lus.toLong()
            }
            val pos = lecteur.bufferPos
            val octet = tampon[pos].toInt()
            if (!lecteur.arrayStarted) {
                // Avant le '[' initial : seuls des blancs ou l'en-tête autorisé sont admis.
                val decalage = lecteur.position - lecteur.bufferEnd + pos
                if (octet == '['.code) {
                    lecteur.arrayStarted = true
                    lecteur.depth = 1
                } else if (octet != ' '.code && octet != '\t'.code && octet != '\n'.code && octet != '\r'.code) {
                    val entete = JsonStreamReader.ALLOWED_PREFIX
                    // Before '[' each non-blank byte must equal ALLOWED_PREFIX at the same
                    // absolute offset; any other byte, or any byte beyond the prefix length,
                    // rejects the response.
                    if (decalage >= entete.size || octet != entete[decalage.toInt()]) {
                        throw FluxException("PAS_UN_TABLEAU", "Réponse illisible : ce n'est pas un tableau JSON")
                    }
                }
            } else if (lecteur.inString) {
                val echappe = lecteur.escaped
                // finChaine is computed before escaped changes, so the quote in a backslash-quote
                // pair does not end the string.
                val finChaine = !echappe && octet == '"'.code
                if (echappe) {
                    lecteur.escaped = false
                } else if (octet == '\\'.code) {
                    lecteur.escaped = true
                } else if (finChaine) {
                    lecteur.inString = false
                }
                // Captured bytes are kept raw, escapes included; if append reports overflow, the
                // category becomes null.
                if (lecteur.capturingString) {
                    if (!finChaine) {
                        lecteur.append(octet.toByte())
                    } else {
                        lecteur.capturingString = false
                        // Only the string value that follows the category key sets the category;
                        // other captured strings are just keys or ignored values.
                        if (lecteur.categoryKey) {
                            lecteur.category = if (lecteur.tokenOverflow) null
                            else String(lecteur.token, 0, lecteur.tokenLength, Charsets.UTF_8)
                            lecteur.categoryKey = false
                        }
                    }
                }
            } else {
                val categories = lecteur.categories
                // Champs des objets du tableau : repère la valeur de la clé de catégorie.
                if (categories != null && lecteur.depth == 2) {
                    // A quote starts capturing a key or value string; the when below enters string
                    // mode.
                    if (octet == '"'.code) {
                        lecteur.capturingString = true
                        lecteur.tokenLength = 0
                        lecteur.tokenOverflow = false
                    } else if (octet == ':'.code) {
                        val cle = JsonStreamReader.CATEGORY_KEY
                        // The key captured just before the colon is compared byte for byte with
                        // CATEGORY_KEY; the token is then reset for the value.
                        lecteur.categoryKey = !lecteur.tokenOverflow && lecteur.tokenLength == cle.size &&
                            cle.indices.all { lecteur.token[it] == cle[it] }
                        lecteur.tokenLength = 0
                        lecteur.tokenOverflow = false
                    } else if (octet != ','.code && octet != '}'.code) {
                        if (octet != ' '.code && octet != '\t'.code && octet != '\n'.code && octet != '\r'.code) {
                            if (lecteur.capturingValue) {
                                lecteur.append(octet.toByte())
                            } else {
                                val attendue = lecteur.categoryKey
                                // An object or array as the category value stops capture and
                                // leaves the category null; its inner bytes are then at depth 3 or
                                // more and bypass this block.
                                if (attendue && (octet == '{'.code || octet == '['.code)) {
                                    lecteur.categoryKey = false
                                } else if (attendue) {
                                    lecteur.capturingValue = true
                                    lecteur.tokenLength = 0
                                    lecteur.tokenOverflow = false
                                    lecteur.append(octet.toByte())
                                }
                            }
                        }
                    } else {
                        if (lecteur.capturingValue) {
                            lecteur.category = if (lecteur.tokenOverflow) null
                            else String(lecteur.token, 0, lecteur.tokenLength, Charsets.UTF_8)
                        }
                        lecteur.capturingValue = false
                        lecteur.categoryKey = false
                    }
                }
                // Depth and string state are tracked for every byte after '[', with or without a
                // filter. Only objects at depth 1 reach the output.
                when (octet) {
                    '"'.code -> lecteur.inString = true
                    '['.code -> lecteur.depth++
                    ']'.code -> if (--lecteur.depth == 0) lecteur.done = true
                    '{'.code -> {
                        if (lecteur.depth == 1) {
                            // The size is taken before the comma is written, so truncation removes
                            // both the comma and the object.
                            lecteur.objectOutputStart = sortie.size()
                            if (lecteur.objectsRead > 0) sortie.write(','.code)
                            lecteur.objectStart = lecteur.bufferPos
                            lecteur.category = null
                            lecteur.categoryKey = false
                            lecteur.capturingValue = false
                        }
                        lecteur.depth++
                    }
                    '}'.code -> if (--lecteur.depth == 1) {
                        val debutObjet = lecteur.objectStart
                        if (debutObjet >= 0) {
                            sortie.write(tampon, debutObjet, lecteur.bufferPos + 1 - debutObjet)
                            lecteur.objectStart = -1
                            val categorie = lecteur.category
                            // An object without the category key is also discarded when a filter
                            // is set. With A and C kept and B discarded, the output goes from "[A"
                            // to "[A,B", back to "[A", then to "[A,C".
                            if (categories != null && (categorie == null || categorie !in categories)) {
                                // Objet écarté : retiré de la sortie, virgule comprise.
                                sortie.setCount(lecteur.objectOutputStart)
                                lecteur.objectsSkipped += 1L
                            } else {
                                lecteur.objectsRead++
                            }
                        }
                    }
                }
            }
            lecteur.bufferPos++
        }
        sortie.write(']'.code)
        val lot = sortie.toString("UTF-8")
        val dureeNatifMs = (System.nanoTime() - debutNanos) / 1_000_000
        // The session is released at the end of the array, so a later lireLotSuivant gets
        // SESSION_INCONNUE.
        if (lecteur.done) {
            terminer(tache)
            Log.i(TAG, "Fin du tableau : ${lecteur.position} octets lus, ${lecteur.objectsSkipped} objets écartés en ${depuis(tache)} ms")
        }
        return JSObject()
            .put("lot", lot)
            .put("n", lecteur.objectsRead)
            .put("fin", lecteur.done)
            .put("octetsLus", lecteur.position)
            .put("dureeNatifMs", dureeNatifMs)
    }

    /** Suit les redirections à la main, au plus MAX_REDIRECTIONS fois. */
    private fun suivreRedirections(tache: DownloadTask, initiale: URL): HttpURLConnection {
        var courante = initiale
        // Six attempts are made: the first request plus five redirects. If the sixth response is
        // still a redirect, the loop ends and throws.
        repeat(MAX_REDIRECTIONS + 1) {
            val connexion = ouvrirConnexion(tache, courante)
            val cible = connexion.getHeaderField("Location")
            // A redirect status without a Location header is returned as is, and connecter rejects
            // it.
            if (connexion.responseCode !in CODES_REDIRECTION || cible == null) return connexion
            connexion.disconnect()
            // A relative Location is resolved against the current URL.
            courante = URL(courante, cible)
        }
        throw FluxException("TROP_DE_REDIRECTIONS", "Trop de redirections")
    }

    private fun ouvrirConnexion(tache: DownloadTask, url: URL): HttpURLConnection {
        // Checked on every hop, so a redirect to another scheme fails with URL_INVALIDE.
        if (url.protocol != "http" && url.protocol != "https") {
            throw FluxException("URL_INVALIDE", "Protocole non pris en charge")
        }
        val connexion = url.openConnection() as HttpURLConnection
        connexion.connectTimeout = DELAI_CONNEXION_MS
        connexion.readTimeout = DELAI_LECTURE_MS
        // Automatic redirects are off so that suivreRedirections can count each hop and check its
        // protocol.
        connexion.instanceFollowRedirects = false
        // Kept so that terminer can disconnect the latest connection.
        tache.connection = connexion
        if (tache.cancelled) throw FluxException(ANNULE, "Lecture annulée")
        return connexion
    }

    private fun surExecuteur(appel: PluginCall, tache: DownloadTask, travail: () -> JSObject) {
        executeur.execute(a_2(tache, { travail() }, appel, this))
    }

    /** Rejette l'appel avec le code d'erreur traduit et termine la session. */
    private fun echouer(appel: PluginCall, tache: DownloadTask, e: Throwable) {
        // The cancelled flag is read before terminer runs, so a failure during a cancellation is
        // reported as ANNULE.
        val (code, message) = traduire(e, tache.cancelled)
        terminer(tache)
        Log.w(TAG, "Échec $code (${e.javaClass.simpleName}) après ${depuis(tache)} ms")
        appel.reject(message, code)
    }

    private fun terminer(tache: DownloadTask) {
        // Ne retire la session que si elle n'a pas été remplacée entre-temps.
        session.compareAndSet(tache, null)
        tache.reader = null
        runCatching { tache.connection?.disconnect() }
        runCatching { tache.writer?.close() }
        tache.writer = null
    }

    /**
     * Cancellation outranks every other error, so a network error raised after the session was
     * cancelled is reported as ANNULE. SocketTimeoutException is tested before IOException because
     * it is a subclass and would otherwise get the generic network message.
     */
    private fun traduire(e: Throwable, annulee: Boolean): Pair<String, String> = when {
        annulee -> ANNULE to "Lecture annulée"
        e is FluxException -> e.code to (e.message ?: e.code)
        e is SocketTimeoutException -> "RESEAU" to "Erreur réseau : timeout"
        e is IOException -> "RESEAU" to "Erreur réseau (${e.javaClass.simpleName})"
        e is OutOfMemoryError -> "MEMOIRE" to "Mémoire insuffisante"
        else -> "INTERNE" to "Erreur interne (${e.javaClass.simpleName})"
    }

    /** Temps écoulé, en ms, depuis le début de la session. */
    private fun depuis(tache: DownloadTask) = SystemClock.elapsedRealtime() - tache.startTimeMs
}
