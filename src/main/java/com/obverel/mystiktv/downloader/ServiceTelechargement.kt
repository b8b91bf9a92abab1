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
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.util.Log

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
        // Sans état (rien en cours), la notification reste générique puis le service s'arrête :
        // startForeground doit quand même être appelé après startForegroundService.
        val state = currentDownload
        val notification = buildDownloadNotification(this, state ?: DownloadState("Téléchargements", -1, 0))
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
            } else {
                startForeground(NOTIFICATION_ID, notification)
            }
        } catch (e: RuntimeException) {
            // Premier plan refusé par le système : pas de nouvel essai avant une minute.
            Log.w("ObverelTelechargement", "premier plan refusé : " + e.javaClass.simpleName)
            running = false
            foregroundBlockedUntil = System.currentTimeMillis() + 60000L
            stopSelf()
            return START_NOT_STICKY
        }
        running = true
        if (state == null) {
            running = false
            stopSelf()
        }
        // Pas de redémarrage automatique : la file est relancée par le plugin au prochain load().
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        running = false
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
