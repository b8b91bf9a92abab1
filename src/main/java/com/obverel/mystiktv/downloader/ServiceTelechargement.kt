/*
 * Foreground service that keeps the process alive while downloads run. ObverelDownloaderPlugin
 * starts it when something is downloading or queued, stops it when nothing is left, and reads and
 * writes the companion fields: running (started and in the foreground), foregroundBlockedUntil (no
 * start attempt before this time after a refused start) and currentDownload (the state shown in the
 * notification, id 4108).
 */
package com.obverel.mystiktv.downloader

import android.app.Service
import android.content.Intent
import android.os.IBinder

import app.plugin.DownloadState

import notifications.buildDownloadNotification

class ServiceTelechargement : Service() {

    companion object {
        // Identifiant de la notification, partagé avec ObverelDownloaderPlugin (notify 4108).
        const val NOTIFICATION_ID = 4108

        @Volatile
        var running: Boolean = false

        @Volatile
        var foregroundBlockedUntil: Long = 0L

        @Volatile
        var currentDownload: DownloadState? = null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Démarré par startForegroundService : passage au premier plan obligatoire. Le plugin a
        // renseigné currentDownload avant de démarrer le service ; il gère lui-même running,
        // l'arrêt et le blocage d'une minute après un refus.
        startForeground(NOTIFICATION_ID, buildDownloadNotification(this, currentDownload!!))
        // Pas de redémarrage automatique : la file est relancée par le plugin au prochain load().
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
