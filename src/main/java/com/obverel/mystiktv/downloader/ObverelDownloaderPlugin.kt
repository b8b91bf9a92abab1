/*
 * Downloads video files from HTTP URLs for a Capacitor web layer, one at a time, either into an
 * app-specific folder on a storage volume or into a user-picked Storage Access Framework tree,
 * resuming partial files with HTTP Range requests. All tasks live in a URL-keyed map in the
 * companion object, guarded by `lock` and shared with the single worker thread that runs
 * `runDownload`. Every status or progress change goes through `update` or `persistAndEmit`: the
 * map is copied, written to SharedPreferences, sent to the web as a "change" event, and then used
 * to decide whether the foreground service and keep-screen-on flag stay active. `load()` must run
 * first, because it sets `appContext`, which every helper uses. It reads the saved registry only
 * once per process and puts unfinished tasks back in the queue, so later plugin instances only
 * republish the existing state.
 */
package com.obverel.mystiktv.downloader

import android.app.Activity
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.os.StatFs
import android.provider.DocumentsContract
import android.system.Os
import android.system.OsConstants
import android.util.Log

import androidx.activity.result.ActivityResult

import com.getcapacitor.JSArray
import com.getcapacitor.JSObject
import com.getcapacitor.Plugin
import com.getcapacitor.PluginCall
import com.getcapacitor.PluginMethod
import com.getcapacitor.annotation.ActivityCallback
import com.getcapacitor.annotation.CapacitorPlugin

import app.plugin.DownloadState
import app.plugin.InsufficientSpaceException
import app.plugin.PausedException
import app.plugin.PluginBiFunction
import app.plugin.PluginCallback
import app.plugin.PluginTask

import notifications.buildDownloadNotification

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.function.BiFunction
import java.util.regex.Pattern

import javax.net.ssl.SSLException

import org.json.JSONArray
import org.json.JSONObject

/**
 * Pont Capacitor du téléchargement natif : la file et la progression sont exposées
 * au web (événements "change"). Persistance simple via SharedPreferences.
 */
@CapacitorPlugin(name = "ObverelDownloader")
class ObverelDownloaderPlugin : Plugin() {

    /**
     * Process-wide state shared by every plugin instance, so a new instance created through load()
     * sees the same queue, retry counters and running worker.
     */
    companion object {
        /**
         * lateinit: any helper that reads it before load() has assigned it throws
         * UninitializedPropertyAccessException.
         */
        @Volatile
        lateinit var appContext: Context

        /**
         * Instance Capacitor courante (renseignée à [load], effacée à [handleOnDestroy]).
         */
        @Volatile
        var instanceCourante: ObverelDownloaderPlugin? = null

        // 1 seul téléchargement à la fois : les éléments suivants attendent en file.
        private val executor = Executors.newFixedThreadPool(1)

        /**
         * Cancel flags set by remove() and polled on every buffer read in runDownload; they are
         * cleared when a download starts and again when it ends.
         */
        private val cancelled = ConcurrentHashMap<String, Boolean>()
        // Tentatives consécutives par contenu — purgé à succès/abandon.
        private val retries = ConcurrentHashMap<String, Int>()

        // État persisté : tâches actives et terminées, indexées par URL.
        private val lock = Any()
        /**
         * Insertion order is kept, so snapshots and etatService's fallback "first queued" follow
         * enqueue order. The map is not thread-safe and the JSONObjects in it are also held by
         * running downloads, so every read or edit happens under lock.
         */
        private val items = LinkedHashMap<String, JSONObject>()

        // Vrai entre pause() et resume() : les téléchargements sont SUSPENDUS.
        private val paused = AtomicBoolean(false)

        // Le registre n'est chargé depuis le disque qu'une seule fois par processus.
        private val charge = AtomicBoolean(false)

        /**
         * KEY_ITEMS holds the JSON array of all tasks. KEY_TREE_URI and KEY_STORAGE_PATH are
         * mutually exclusive storage choices: onFolderPicked removes the path and setStorage
         * clears the tree.
         */
        private const val PREFS = "obverel_downloads"
        private const val KEY_ITEMS = "items"
        private const val KEY_TREE_URI = "storageTreeUri"
        private const val KEY_STORAGE_PATH = "storageVolume"

        /**
         * The queued state is sent to the web as "pending"; these strings are what the web layer
         * sees in each item's status.
         */
        private const val STATUS_QUEUED = "pending"
        private const val STATUS_DOWNLOADING = "downloading"
        private const val STATUS_PAUSED = "paused"
        private const val STATUS_COMPLETED = "completed"
        private const val STATUS_FAILED = "failed"

        // Marge d'espace libre minimale conservée (200 Mio).
        private const val MIN_FREE_BYTES = 200L * 1024 * 1024
        /**
         * Applies only to generic failures: the counter goes 1, 2, 3 (each followed by a retry)
         * and the 4th failure exceeds 3, so a file gets the first try plus three retries.
         */
        private const val MAX_RETRIES = 3
        /**
         * Wait between a transient failure and resubmitting the task to the executor.
         */
        private const val RETRY_DELAY_MS = 4000L

        // Corps des lambdas compilées (app.plugin.PluginTask, PluginCallback, PluginBiFunction).
        /** startDownload's job (PluginTask kind 0). */
        @JvmStatic
        fun onDownloadQueued(plugin: ObverelDownloaderPlugin, item: JSONObject) = plugin.runDownload(item)

        /** The retry job after a transient failure (PluginTask kind 1). */
        @JvmStatic
        fun onDownloadRetry(plugin: ObverelDownloaderPlugin, item: JSONObject) = plugin.runDownload(item)

        /** load()'s job for a task restored unfinished (PluginTask kind 2). */
        @JvmStatic
        fun onDownloadRestored(plugin: ObverelDownloaderPlugin, item: JSONObject) = plugin.runDownload(item)

        /** resumePaused's job (PluginTask kind 3). */
        @JvmStatic
        fun onDownloadResumed(plugin: ObverelDownloaderPlugin, item: JSONObject) = plugin.runDownload(item)

        /** empecherVeille's UI-thread job (PluginCallback kind 0). */
        @JvmStatic
        fun setKeepScreenOn(instance: ObverelDownloaderPlugin, actif: Boolean) {
            val webView = instance.bridge?.webView
            if (webView != null && webView.keepScreenOn != actif) {
                webView.keepScreenOn = actif
            }
        }

        /** The retry counter's merge (PluginBiFunction): old count plus the 1 given. */
        @JvmStatic
        fun sumCounts(first: Any?, second: Any?): Any = (first as Int) + (second as Int)
    }

    /**
     * Runs on the single executor thread. It reports nothing directly: every outcome is written
     * into the item through update(), and the exception type decides between completed, failed,
     * paused, cancelled or a retry.
     */
    private fun runDownload(item: JSONObject) {
        val url = item.getString("url")
        // A job whose task remove() took out of items while it was queued or waiting for its retry
        // just ends.
        if (synchronized(lock) { items[url] !== item }) return
        Log.i("ObverelDownloader", "runDownload démarre : ${item.optString("title")} (instance=${System.identityHashCode(this)})")
        // Cible : URI SAF (dossier choisi) ou chemin local (défaut)
        val docUri = item.optString("docUri", "")
        // newEntry stores exactly one of docUri or localPath, so an empty docUri means the task
        // writes to a plain file.
        val usingSaf = docUri.isNotEmpty()
        val docUriParsed: Uri? = if (usingSaf) Uri.parse(docUri) else null
        val localFile: File? = if (usingSaf) null else File(item.getString("localPath"))

        // In SAF mode the space check needs the open descriptor, so it can only be called once pfd
        // is open. The local check measures the parent directory, or the file itself if it has no
        // parent.
        fun freeSpaceFor(pfd: ParcelFileDescriptor?): Long =
            if (usingSaf) safSpace(pfd!!) else availableSpace(localFile!!.parentFile ?: localFile)

        // Checked before any network access: a job that starts while paused just marks itself
        // paused, and resumePaused later puts it back in the queue.
        if (paused.get()) {
            update(item) { it.put("status", STATUS_PAUSED) }
            return
        }
        // Drops any earlier cancel flag, so only a remove() issued after this point stops the read
        // loop.
        cancelled.remove(url)
        var connection: HttpURLConnection? = null
        try {
            // Reprise : offset = taille déjà téléchargée (Range).
            update(item) { it.put("status", STATUS_DOWNLOADING); it.remove("error") }
            // The resume offset is the current length of the target: the descriptor statSize for
            // SAF, the file length for a local file, and 0 if there is none.
            val existing: Long = if (usingSaf) safLength(docUriParsed!!)
                else if (localFile!!.exists()) localFile.length() else 0L

            // openConnection adds a Range header only when existing > 0, and it has already
            // connected, so responseCode is available here.
            connection = openConnection(url, existing)
            val code = connection.responseCode
            // 416 : rien de plus à recevoir, le fichier est déjà complet.
            if (code == 416) {
                update(item) { it.put("progress", 100).put("status", STATUS_COMPLETED) }
                return
            }
            // Any other non-2xx code becomes a plain Exception and goes through the retry branch
            // below.
            if (code !in 200..299) throw Exception("HTTP $code")

            // A 200 answer to a Range request means the server is sending the whole body again. In
            // that case resuming is false, so the file is truncated (SAF) or opened without append
            // (local) and written from zero.
            val resuming = code == HttpURLConnection.HTTP_PARTIAL && existing > 0
            // Example: existing = 41943040 with "Content-Range: bytes
            // 41943040-104857599/104857600" gives total 104857600; a value of -1 means the size is
            // unknown.
            val total = resolveTotal(connection, existing, resuming)
            if (total > 0) update(item) { it.put("totalBytes", total) }

            // The counter starts at the resume offset, so percentages and space checks refer to
            // the whole file, not just this response.
            var downloaded = if (resuming) existing else 0L
            // URI SAF (dossier choisi) ou fichier local (défaut)
            val pfd: ParcelFileDescriptor?
            val output: OutputStream
            if (usingSaf) {
                // Opened "rw" so the same descriptor can be seeked or truncated. The
                // FileOutputStream below writes through this descriptor, and both are closed in
                // the inner finally.
                pfd = appContext.contentResolver.openFileDescriptor(docUriParsed!!, "rw") ?: throw Exception("ouverture SAF impossible")
                // Resuming moves the write position to the end of the existing data; a fresh start
                // truncates to 0 and moves back to the start.
                if (resuming) Os.lseek(pfd.fileDescriptor, existing, OsConstants.SEEK_SET)
                else { Os.ftruncate(pfd.fileDescriptor, 0); Os.lseek(pfd.fileDescriptor, 0, OsConstants.SEEK_SET) }
                output = FileOutputStream(pfd.fileDescriptor)
            } else {
                pfd = null
                // Append mode is on only when resuming; otherwise the local file is overwritten
                // from the start.
                output = FileOutputStream(localFile!!, resuming)
            }
            try {
            // Starts at the current offset, so the first periodic recheck comes after 8 MiB of
            // newly written data.
            var lastSpaceCheck = downloaded
            var lastPersist = 0L

            // Il faut la place du reste à télécharger plus la marge minimale.
            if (total > 0 && (total - downloaded) > 0 && freeSpaceFor(pfd) < (total - downloaded) + MIN_FREE_BYTES) {
                throw InsufficientSpaceException()
            }

            connection.inputStream.use { input ->
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                var read: Int
                while (input.read(buffer).also { read = it } != -1) {
                    // Caught below as a cancellation, which deletes the partial file instead of
                    // keeping it for a resume.
                    if (cancelled[url] == true) throw InterruptedException("annulé")
                    // Pause demandée : on suspend ce téléchargement.
                    if (paused.get()) throw PausedException()

                    // Espace libre rafraîchi toutes les 8 Mio ; interruption si la marge
                    // passe en dessous du plancher.
                    if (downloaded - lastSpaceCheck >= 8L * 1024 * 1024) {
                        if (freeSpaceFor(pfd) < MIN_FREE_BYTES) throw InsufficientSpaceException()
                        lastSpaceCheck = downloaded
                    }

                    output.write(buffer, 0, read)
                    downloaded += read
                    if (total > 0) {
                        // Example: 52428800 of 104857600 bytes gives 50.
                        val progressPercent = (downloaded * 100 / total).toInt()
                        val now = System.currentTimeMillis()
                        // Persiste au changement de % mais pas plus d'1 écriture / 0,8 s.
                        if (progressPercent != item.optInt("progress") && now - lastPersist >= 800) {
                            lastPersist = now
                            update(item) { it.put("progress", progressPercent) }
                        }
                    }
                }
            }
            // Flushed inside the inner try, so buffered bytes reach the target before the finally
            // closes it.
            output.flush()
            } finally {
                output.close()
                pfd?.close()
            }
            Log.i("ObverelDownloader", "runDownload terminé (completed) : ${item.optString("title")}")
            // A success resets the retry count, so a later failure for the same URL starts again
            // at attempt 1.
            retries.remove(url)   // succès → on oublie les tentatives antérieures
            update(item) { it.put("progress", 100).put("status", STATUS_COMPLETED) }
        } catch (e: InsufficientSpaceException) {
            // Espace insuffisant : échec, l'utilisateur libère de la place puis relance.
            Log.w("ObverelDownloader", "runDownload échec (espace) : ${item.optString("title")}")
            // Not retried: the task stays failed with error "space" until the web layer enqueues
            // it again, which resumes from the partial file.
            retries.remove(url)
            update(item) { it.put("status", STATUS_FAILED); it.put("error", "space") }
        } catch (e: PausedException) {
            // Suspendu : reprend via resume() à partir du fichier partiel.
            Log.i("ObverelDownloader", "runDownload suspendu (lecture en cours) : ${item.optString("title")}")
            // The retry counter and the partial file are kept; resume() puts the task back in the
            // queue and it continues from the file length.
            update(item) { it.put("status", STATUS_PAUSED) }
        } catch (e: InterruptedException) {
            // Annulation volontaire (remove) : on jette le fichier partiel, pas de reprise.
            Log.i("ObverelDownloader", "runDownload annulé : ${item.optString("title")}")
            // There is no status update: remove() has already taken the item out of items, so a
            // snapshot would not include it anyway.
            retries.remove(url)
            deleteTarget(localFile, docUriParsed)
        } catch (e: SSLException) {
            // Certificat refusé : on ne retente pas, échec marqué "ssl".
            Log.w("ObverelDownloader", "runDownload échec (certificat) : ${item.optString("title")} — ${e.message}")
            // SSLException is an IOException, so this catch has to stay above the generic one,
            // otherwise certificate errors would be retried.
            retries.remove(url)
            update(item) { it.put("status", STATUS_FAILED); it.put("error", "ssl") }
        } catch (e: Exception) {
            // Transitoire (réseau lent, décrochage, timeout) : on patiente puis on retente,
            // au plus MAX_RETRIES fois.
            val attempt = retries.merge(url, 1, PluginBiFunction() as BiFunction<Int, Int, Int>) ?: 1
            // A cancel flag set while the failure happened also ends the retries immediately; a
            // remove() during the wait below is seen when the queued retry starts.
            if (attempt > MAX_RETRIES || cancelled[url] == true) {
                Log.w("ObverelDownloader", "runDownload échec définitif : ${item.optString("title")} — ${e.javaClass.simpleName}: ${e.message}")
                retries.remove(url)
                update(item) { it.put("status", STATUS_FAILED) }; return
            }
            Log.w("ObverelDownloader", "runDownload échec transitoire (tentative $attempt/$MAX_RETRIES) : ${item.optString("title")} — ${e.javaClass.simpleName}: ${e.message}")
            // The connection is closed before waiting. The sleep happens on the only worker
            // thread, so queued tasks also wait 4 s, and the retry is queued behind them.
            connection?.disconnect()
            Thread.sleep(RETRY_DELAY_MS)
            executor.execute(PluginTask(this, item, 1))
        } finally {
            // Runs on every path, including the early 416 return and the retry branch; it closes
            // the connection and clears the cancel flag.
            connection?.disconnect(); cancelled.remove(url)
        }
    }

    /**
     * Connects right away, so the caller can read the status and headers. A stalled read hits the
     * 30 s read timeout and ends up in runDownload's retry branch.
     */
    private fun openConnection(url: String, offset: Long): HttpURLConnection =
        (URL(url).openConnection() as HttpURLConnection).apply {
            // Reprise : demande la suite à partir de l'offset existant (206 attendu)
            if (offset > 0) setRequestProperty("Range", "bytes=$offset-")
            connectTimeout = 30_000
            readTimeout = 30_000
            instanceFollowRedirects = true
        }.also { it.connect() }

    /** Taille totale lue dans "Content-Range: bytes a-b/TOTAL", ou null. */
    private fun parseTotalFromContentRange(header: String?): Long? {
        // No Content-Range header means no total from this source; resolveTotal then falls back to
        // Content-Length.
        if (header == null) return null
        return Regex("""/(\d+)\s*$""").find(header)?.groupValues?.get(1)?.toLongOrNull()
    }

    /**
     * Taille finale (octets) attendue. Reprise (206) → "Content-Range: bytes a-b/TOTAL".
     * Sinon "Content-Length" (200 plein). -1 si inconnue (transfert chunké) : pas de
     * pourcentage mais le fichier grandit quand même.
     */
    private fun resolveTotal(connection: HttpURLConnection, existing: Long, resuming: Boolean): Long {
        // When resuming, Content-Length counts only the remaining bytes: existing 40000000 plus
        // Content-Length 60000000 gives 100000000.
        if (resuming) {
            parseTotalFromContentRange(connection.getHeaderField("Content-Range"))?.let { return it }
            val remaining = connection.getHeaderField("Content-Length")?.toLongOrNull() ?: -1
            return if (remaining > 0) existing + remaining else -1
        }
        // For a full 200 response the body length is the file size; a missing or unparsable header
        // gives -1, which disables percentages and the upfront space check.
        return connection.getHeaderField("Content-Length")?.toLongOrNull() ?: -1
    }

    /** Place de disque libre (octets) sur la partition du fichier. Erreur → grand = pas de contrôle bloquant. */
    private fun availableSpace(fileOrDir: File): Long =
        try { StatFs(fileOrDir.absolutePath).availableBytes } catch (e: Exception) { Long.MAX_VALUE }

    /** Résultat du sélecteur de dossier SAF lancé par [pickStorageFolder]. */
    @ActivityCallback
    private fun onFolderPicked(call: PluginCall?, result: ActivityResult) {
        // With no saved call there is nobody to answer, so the result is ignored.
        if (call == null) return
        val uri = result.data?.data
        // A cancelled picker resolves with the unchanged storage info instead of rejecting.
        if (result.resultCode != Activity.RESULT_OK || uri == null) {
            call.resolve(storageInfo())
            return
        }
        try {
            // Makes the grant survive process restarts; treeUri() later checks this persisted
            // write permission before using the folder.
            appContext.contentResolver.takePersistableUriPermission(
                uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        } catch (e: Exception) {
            call.reject("permission refusée")
            return
        }
        // Saving the tree removes the remembered volume, so only one custom storage choice is
        // active at a time.
        prefs().edit()
            .putString(KEY_TREE_URI, uri.toString())
            .remove(KEY_STORAGE_PATH)   // le dossier choisi remplace le volume mémorisé
            .apply()
        call.resolve(storageInfo())
    }

    /** Dossiers "Movies" propres à l'app sur chaque volume (interne en premier). */
    private fun externalDirs(): List<File> =
        appContext.getExternalFilesDirs(Environment.DIRECTORY_MOVIES).toList()

    /**
     * Dossier de téléchargement effectif : le volume mémorisé s'il existe encore,
     * sinon le premier dossier externe, sinon le stockage interne.
     */
    private fun destinationDir(): File {
        // A null first entry from getExternalFilesDirs also falls through to filesDir. mkdirs runs
        // on every call and its result is ignored.
        val target = chosenVolume() ?: externalDirs().firstOrNull() ?: appContext.filesDir
        return target.also { it.mkdirs() }
    }

    /** Volume choisi par l'utilisateur pour le rangement (null = défaut). */
    private fun chosenVolume(): File? {
        // The remembered path is only used while it still matches one of the current external
        // dirs; otherwise storage falls back to the default.
        val path = prefs().getString(KEY_STORAGE_PATH, null) ?: return null
        return externalDirs().find { it.absolutePath == path }
    }

    /** URI du dossier SAF choisi, sinon null.
     * Vérifie la permission d'écriture persistée ; si perdue, on retombe sur le défaut. */
    private fun treeUri(): Uri? {
        // Reading the tree can change preferences: if the write grant is gone, the stored URI is
        // deleted and null is returned.
        val s = prefs().getString(KEY_TREE_URI, null) ?: return null
        val uri = Uri.parse(s)
        val granted = appContext.contentResolver.persistedUriPermissions
            .any { it.uri == uri && it.isWritePermission }
        if (!granted) { prefs().edit().remove(KEY_TREE_URI).apply(); return null }
        return uri
    }

    /** Oublie le dossier SAF choisi et rend sa permission persistée. */
    private fun clearTree() {
        // Releasing the grant is best-effort; the preference is removed even if the release
        // throws.
        val s = prefs().getString(KEY_TREE_URI, null) ?: return
        try {
            appContext.contentResolver.releasePersistableUriPermission(
                Uri.parse(s), Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        } catch (e: Exception) { }
        prefs().edit().remove(KEY_TREE_URI).apply()
    }

    /** Nom affiché du dossier SAF : dernier segment de son identifiant d'arbre. */
    private fun treeLabel(uri: Uri): String {
        // Example: tree id "primary:Movies/Obverel" gives "Obverel"; an id ending in ':' or '/'
        // gives an empty name, so the full id is shown.
        val treeId = DocumentsContract.getTreeDocumentId(uri)
        val name = treeId.substringAfterLast(':').substringAfterLast('/')
        return if (name.isEmpty()) treeId else name
    }

    /** Place libre (octets) du volume d'un FD via fstatvfs ; erreur → grand = pas de contrôle bloquant. */
    private fun safSpace(pfd: ParcelFileDescriptor): Long =
        try { val s = Os.fstatvfs(pfd.fileDescriptor); s.f_bavail * s.f_frsize } catch (e: Exception) { Long.MAX_VALUE }

    /** Place libre et taille totale (libre, total) du volume d'un dossier SAF ; (0, 0) si inaccessible. */
    private fun safTreeSpace(uri: Uri): Pair<Long, Long> = try {
        // Opens the tree's root document read-only just to get a descriptor for fstatvfs: free =
        // f_bavail × f_frsize and total = f_blocks × f_frsize, so 1000000 blocks × 4096 is
        // 4096000000 bytes.
        val doc = DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri))
        appContext.contentResolver.openFileDescriptor(doc, "r")
            ?.use { val s = Os.fstatvfs(it.fileDescriptor); s.f_bavail * s.f_frsize to s.f_blocks * s.f_frsize }
            ?: (0L to 0L)
    } catch (e: Exception) { 0L to 0L }

    /**
     * Maintient le service de premier plan et l'écran allumé selon l'état courant.
     * Appelée depuis persistAndEmit(), donc à chaque changement.
     */
    private fun empecherVeille() {
        // Called after every persist: a null state (nothing downloading or pending) stops the
        // service, and a non-null state starts it or refreshes its notification.
        val state = etatService()
        val context = appContext

        if (state == null) {
            // Rien à télécharger → arrêt du service.
            ServiceTelechargement.foregroundBlockedUntil = 0L
            if (ServiceTelechargement.running) {
                ServiceTelechargement.running = false
                runCatching { context.stopService(Intent(context, ServiceTelechargement::class.java)) }
            }
        } else {
            // The notification is posted again only when the state differs from the last one
            // recorded, not on every progress write.
            val activeChange = state != ServiceTelechargement.currentDownload
            ServiceTelechargement.currentDownload = state
            if (ServiceTelechargement.running) {
                // Déjà au premier plan : on met seulement à jour la notification existante.
                if (activeChange) {
                    runCatching {
                        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        manager.notify(ServiceTelechargement.NOTIFICATION_ID, buildDownloadNotification(context, state))
                    }
                }
            } else if (System.currentTimeMillis() >= ServiceTelechargement.foregroundBlockedUntil) {
                // The flag is set before the start attempt and reset below if the attempt throws.
                ServiceTelechargement.running = true
                val intent = Intent(context, ServiceTelechargement::class.java)
                val failure = runCatching {
                    // From API 26 the service must be started with startForegroundService; older
                    // versions use startService.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) context.startForegroundService(intent)
                    else context.startService(intent)
                }.exceptionOrNull()
                if (failure != null) {
                    // Démarrage refusé : pas de nouvel essai avant une minute.
                    ServiceTelechargement.running = false
                    // Example: a failure at time t blocks further start attempts until t + 60000
                    // ms.
                    ServiceTelechargement.foregroundBlockedUntil = System.currentTimeMillis() + 60000L
                    Log.w("ObverelTelechargement", "service de téléchargement non démarré : " + failure.javaClass.simpleName)
                }
            }
        }

        // Écran allumé tant qu'un téléchargement est actif.
        val actif = state != null
        // With no attached plugin instance, only the service part above takes effect.
        val instance = instanceCourante ?: return
        // keepScreenOn is a view property, so it is set on the UI thread and only when its value
        // actually changes.
        instance.activity?.runOnUiThread(PluginCallback(0, instance, actif))
    }

    /**
     * Téléchargement en cours (ou, à défaut, le premier en file).
     * Non null = téléchargement actif → la veille doit rester empêchée.
     */
    private fun etatService(): DownloadState? = synchronized(lock) {
        // Example: A completed, B pending, C downloading gives C as current and 1 remaining.
        // Progress is -1 when totalBytes was never recorded, meaning the size is unknown.
        val actives = items.values.filter {
            it.optString("status") == STATUS_DOWNLOADING || it.optString("status") == STATUS_QUEUED
        }
        if (actives.isEmpty()) return null
        val current = actives.firstOrNull { it.optString("status") == STATUS_DOWNLOADING }
            ?: actives.first()
        DownloadState(
            current.optString("title"),
            if (current.has("totalBytes")) current.optInt("progress") else -1,
            actives.size - 1,
        )
    }

    /** Taille actuelle du fichier partiel côté SAF (FD de son URI), 0 si absent/illisible. */
    private fun safLength(uri: Uri): Long = try {
        // statSize is -1 when the provider cannot report a size; that and any error map to 0, so
        // the download starts over from the beginning.
        appContext.contentResolver.openFileDescriptor(uri, "r")
            ?.use { val len = it.statSize; if (len >= 0) len else 0L } ?: 0L
    } catch (e: Exception) {
        0L
    }

    /** Remplace tout caractère hors [a-zA-Z0-9.-] par un underscore. */
    private fun sanitize(name: String): String =
        Pattern.compile("[^a-zA-Z0-9.-]").matcher(name).replaceAll("_")

    private fun prefs(): SharedPreferences =
        appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** Envoie un événement au web ; perdu (et journalisé) si le bridge ne répond pas. */
    private fun notifierWeb(event: String, data: JSObject = JSObject()) {
        // With no current instance the event is dropped silently; only a RuntimeException from the
        // bridge is logged.
        try {
            instanceCourante?.notifyListeners(event, data)
        } catch (e: RuntimeException) {
            Log.w("ObverelDownloader", "événement « $event » perdu : ${e.message}")
        }
    }

    /** Applique [change] à la tâche sous verrou, puis persiste et notifie. */
    private fun update(item: JSONObject, change: (JSONObject) -> Unit) {
        // The lock is held only during the edit; persistAndEmit runs outside it and takes the lock
        // again for the snapshot.
        synchronized(lock) { change(item) }
        persistAndEmit()
    }

    private fun persistAndEmit() {
        // Works on a copy, so serializing and sending the data never sees a task halfway through
        // an edit. apply() writes asynchronously.
        val json = snapshot()
        prefs().edit().putString(KEY_ITEMS, json.toString()).apply()
        val data = JSObject()
        data.put("items", json)
        notifierWeb("change", data)
        // Service et écran réévalués à chaque changement.
        empecherVeille()
    }

    /** Instantané JSON ordonné de toutes les tâches (file + terminés). */
    private fun snapshot(): JSArray {
        val array = JSArray()
        // Each task is copied through a toString round trip while the lock is held, so the array
        // shares no objects with the live map.
        synchronized(lock) { items.values.forEach { array.put(JSONObject(it.toString())) } }
        return array
    }

    /** Relance en file toutes les tâches suspendues. */
    private fun resumePaused() {
        // The paused tasks are collected under the lock, then each one is marked pending and
        // submitted to the single worker in map order.
        val toResume = synchronized(lock) {
            items.values.filter { it.optString("status") == STATUS_PAUSED }.toList()
        }
        for (item in toResume) {
            synchronized(lock) { item.put("status", STATUS_QUEUED) }
            executor.execute(PluginTask(this, item, 3))
        }
        // One persist covers all the requeued tasks; nothing is written if there were none.
        if (toResume.isNotEmpty()) persistAndEmit()
    }

    /**
     * Ajoute une tâche (ou relance une tâche en échec) et la met en file.
     * Déjà terminée, en cours, en file ou suspendue → rien à faire.
     */
    private fun startDownload(url: String, title: String, type: String, cover: String?) {
        // Tasks are deduplicated by URL: only an unknown URL or a failed task gets past the when
        // below.
        val existing = synchronized(lock) { items[url] }
        when (existing?.optString("status")) {
            STATUS_COMPLETED, STATUS_DOWNLOADING, STATUS_QUEUED, STATUS_PAUSED -> return
        }   // échec → relancer repart du fichier partiel (Range)
        // A failed task keeps its original target, so runDownload continues from that partial
        // file.
        val item = existing ?: newEntry(url, title, type, cover)
        synchronized(lock) { item.put("status", STATUS_QUEUED) }
        // Clears any cancel flag left over from an earlier remove() of the same URL.
        cancelled.remove(url)
        // Persisted before the job is submitted, so the web layer sees "pending" before the worker
        // changes it.
        persistAndEmit()
        executor.execute(PluginTask(this, item, 0))
    }

    private fun newEntry(
        url: String,
        title: String,
        type: String,
        cover: String?,
    ): JSONObject {
        val safeTitle = sanitize(title)
        // Example: title "Le Film" gives "Le_Film_<millis>.mp4"; the timestamp keeps repeated
        // titles from colliding.
        val fileName = "${safeTitle}_${System.currentTimeMillis()}.mp4"
        val item = JSONObject()
        item.put("url", url)
        item.put("title", title)
        item.put("type", type)
        item.put("status", STATUS_QUEUED)
        item.put("progress", 0)
        item.put("createdAt", System.currentTimeMillis())
        cover?.let { item.put("logo", it) }

        // If a usable tree exists, the empty document is created now, when the task is added; if
        // there is no tree or creation fails, the task uses a local file in destinationDir.
        val treeUri = treeUri()
        val documentUri = treeUri?.let { this.createDocument(it, fileName) }
        if (documentUri != null) {
            item.put("docUri", documentUri.toString())
        } else {
            item.put("localPath", File(destinationDir(), fileName).absolutePath)
        }
        // Registered under the URL key and replaces any previous entry for it.
        synchronized(lock) { items[url] = item }
        return item
    }

    /** Crée un document vide dans l'arbre SAF et renvoie son URI ; null en cas d'erreur. */
    private fun createDocument(treeUri: Uri, fileName: String): Uri? {
        try {
            // The new document's parent is the root document of the picked tree.
            val parent = DocumentsContract.buildDocumentUriUsingTree(
                treeUri,
                DocumentsContract.getTreeDocumentId(treeUri)
            )
            return DocumentsContract.createDocument(
                appContext.contentResolver,
                parent,
                "video/mp4",
                fileName
            )
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * The SAF document takes priority over the local file; any error is swallowed.
     */
    private fun deleteTarget(localFile: File?, docUri: Uri?) {
        try {
            when {
                docUri != null -> DocumentsContract.deleteDocument(appContext.contentResolver, docUri)
                localFile != null -> localFile.delete()
            }
        } catch (e: Exception) { /* best-effort */ }
    }

    /** Stockage effectif : dossier SAF choisi ("custom") ou dossier par défaut ("default"). */
    private fun storageInfo(): JSObject {
        // Default storage reports StatFs of destinationDir (which creates it), or zeros if StatFs
        // throws; a custom tree reports its label and the fstatvfs figures.
        val result = JSObject()
        val tree = treeUri()
        if (tree == null) {
            val dir = destinationDir()
            val fs = try { StatFs(dir.absolutePath) } catch (e: Exception) { null }
            result.put("kind", "default")
            result.put("label", "")
            result.put("freeBytes", fs?.availableBytes ?: 0L)
            result.put("totalBytes", fs?.totalBytes ?: 0L)
            return result
        }
        val (free, total) = safTreeSpace(tree)
        result.put("kind", "custom")
        result.put("label", treeLabel(tree))
        result.put("freeBytes", free)
        result.put("totalBytes", total)
        return result
    }

    @PluginMethod
    fun enqueue(call: PluginCall) {
        // A missing URL is the only input that is rejected; the title defaults to the URL and the
        // type to "MOVIES".
        val url: String? = call.getString("url")
        if (url == null) {
            call.reject("url manquant")
            return
        }
        val title = call.getString("title") ?: url
        val type = call.getString("type") ?: "MOVIES"
        val logo: String? = call.getString("logo")
        // Resolved before startDownload, so success does not mean a task was queued: duplicates
        // are silently ignored.
        call.resolve()
        startDownload(url, title, type, logo)
    }

    @PluginMethod
    fun getStorage(call: PluginCall) {
        // Calling treeUri through storageInfo can also drop a tree whose write grant has been
        // lost.
        call.resolve(storageInfo())
    }

    /**
     * Downloads keep running on the executor after this; events are dropped until load() sets a
     * new instance.
     */
    public override fun handleOnDestroy() {
        super.handleOnDestroy()
        Log.i("ObverelDownloader", "handleOnDestroy() — instance détachée (instance=${System.identityHashCode(this)})")
        // Only this instance is cleared, so a late destroy of an old instance cannot detach a
        // newer one already set by load().
        if (instanceCourante === this) {
            instanceCourante = null
        }
    }

    @PluginMethod
    fun list(call: PluginCall) {
        // The snapshot is a copy, so changes the caller makes do not affect the registry.
        val result = JSObject()
        result.put("items", snapshot())
        call.resolve(result)
    }

    @PluginMethod
    fun listStorages(call: PluginCall) {
        // Volume courant (null si un dossier SAF est choisi).
        val currentPath: String? = if (treeUri() == null) {
            (chosenVolume() ?: externalDirs().firstOrNull())?.absolutePath
        } else {
            // With a SAF tree active, no volume entry is marked current.
            null
        }
        val array = JSArray()
        // Index 0 is reported as non-removable and every later volume as removable; "current"
        // marks the volume that default downloads go to.
        externalDirs().forEachIndexed { index, dir ->
            val fs = try { StatFs(dir.absolutePath) } catch (e: Exception) { null }
            val entry = JSObject()
            entry.put("id", dir.absolutePath)
            entry.put("index", index)
            entry.put("removable", index > 0)
            entry.put("freeBytes", fs?.availableBytes ?: 0L)
            entry.put("totalBytes", fs?.totalBytes ?: 0L)
            entry.put("current", dir.absolutePath == currentPath)
            array.put(entry)
        }
        val result = JSObject()
        result.put("storages", array)
        call.resolve(result)
    }

    override fun load() {
        Log.i("ObverelDownloader", "load() — nouvelle instance de plugin (id=${System.identityHashCode(this)})")
        // Must be assigned before any helper runs, because they all use appContext.
        appContext = context.applicationContext
        instanceCourante = this
        // Only the first load in a process reads the registry; later instances skip the reload and
        // leave the running worker as it is.
        if (!charge.compareAndSet(false, true)) {
            // Registre déjà en mémoire : on republie simplement l'état à la nouvelle instance.
            Log.i("ObverelDownloader", "load() — registre déjà chargé, téléchargements en cours conservés")
            // Sends the in-memory state to the new instance and re-evaluates the service and the
            // screen flag.
            persistAndEmit()
            return
        }
        val toResume = ArrayList<JSONObject>()
        synchronized(lock) {
            // Returning from inside the lock ends load() when nothing was ever saved; charge stays
            // true.
            val raw = prefs().getString(KEY_ITEMS, null) ?: return
            val array = JSONArray(raw)
            for (i in 0 until array.length()) {
                val item = array.getJSONObject(i)
                // Tasks are restored in their saved order; completed and failed ones keep their
                // status.
                items[item.getString("url")] = item
                // Tout ce qui n'était pas terminé ou en échec repart en file.
                when (item.optString("status")) {
                    STATUS_DOWNLOADING, STATUS_PAUSED, STATUS_QUEUED -> {
                        // The pause flag is not persisted, so tasks that were paused or
                        // downloading when the process ended are put back in the queue.
                        item.put("status", STATUS_QUEUED)
                        toResume.add(item)
                    }
                }
            }
        }
        Log.i("ObverelDownloader", "load() — ${toResume.size} téléchargement(s) à reprendre : ${toResume.map { it.optString("title") }}")
        for (item in toResume) {
            // Nothing is persisted here; the new pending statuses reach storage at the first
            // update() inside runDownload.
            executor.execute(PluginTask(this, item, 2))
        }
    }

    @PluginMethod
    fun localUri(call: PluginCall) {
        val url: String? = call.getString("url")
        // A missing URL finds no task, so the result's uri stays null.
        val item = synchronized(lock) { items[url] }
        var uri: String? = null
        if (item != null && item.optString("status") == STATUS_COMPLETED) {
            val doc = item.optString("docUri", "")
            if (doc.isNotEmpty()) {
                uri = doc
            } else {
                val path = item.optString("localPath").takeIf { it.isNotEmpty() }
                if (path != null) {
                    uri = "file://$path"
                }
            }
        }
        val result = JSObject()
        result.put("uri", uri)
        call.resolve(result)
    }

    @PluginMethod
    fun pause(call: PluginCall) {
        // Only sets the flag: a running loop throws PausedException at its next buffer, and queued
        // jobs mark themselves paused when they start.
        paused.set(true)
        call.resolve()
    }

    @PluginMethod
    fun pickStorageFolder(call: PluginCall) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
        // The persistable flag allows onFolderPicked to keep the grant across restarts.
        intent.addFlags(
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
        )
        // Rejects early when no app can handle the folder picker; the catch below covers the same
        // failure at launch.
        if (intent.resolveActivity(context.packageManager) == null) {
            call.reject("saf-indisponible")
            return
        }
        try {
            // The callback is found by this name, so it must stay equal to the onFolderPicked
            // method name.
            startActivityForResult(call, intent, "onFolderPicked")
        } catch (e: ActivityNotFoundException) {
            call.reject("saf-indisponible")
        }
    }

    @PluginMethod
    fun remove(call: PluginCall) {
        val url: String? = call.getString("url")
        if (url == null) {
            call.reject("url manquant")
            return
        }
        // The flag is set before removal so a running loop stops at its next buffer and deletes
        // its own partial file as well.
        cancelled[url] = true
        val item = synchronized(lock) { items.remove(url) }
        retries.remove(url)
        if (item != null) {
            val doc = item.optString("docUri", "")
            if (doc.isNotEmpty()) {
                deleteTarget(null, Uri.parse(doc))
            } else {
                val path = item.optString("localPath").takeIf { it.isNotEmpty() }
                if (path != null) {
                    File(path).delete()
                }
            }
        }
        // Persisted after removal, so the emitted snapshot no longer contains the task.
        persistAndEmit()
        call.resolve()
    }

    @PluginMethod
    fun resume(call: PluginCall) {
        // The flag is cleared before resumePaused, so requeued jobs do not pause themselves again
        // straight away.
        paused.set(false)
        call.resolve()
        resumePaused()
    }

    @PluginMethod
    fun setDefaultStorage(call: PluginCall) {
        // Clears both choices, so destinationDir falls back to the first external dir. Existing
        // tasks keep the docUri or localPath stored in them.
        clearTree()
        prefs().edit().remove(KEY_STORAGE_PATH).apply()
        call.resolve(storageInfo())
    }

    @PluginMethod
    fun setStorage(call: PluginCall) {
        val path: String? = call.getString("path")
        if (path == null) {
            call.reject("path manquant")
            return
        }
        // Only one of the current app-specific volume dirs is accepted; choosing one also releases
        // any SAF tree.
        if (externalDirs().any { it.absolutePath == path }) {
            clearTree()
            prefs().edit().putString(KEY_STORAGE_PATH, path).apply()
            call.resolve(storageInfo())
            return
        }
        call.reject("support indisponible")
    }
}
