/*
 * Foreground service that keeps the process alive while the Cast relay serves its playlist and
 * segments. RelayManager starts it when a relay starts and stops it with the relay; the serving
 * itself runs in the relay's own threads, not here. Its only work is the "relais_cast"
 * notification (id DEFAULT_ID) shown while it runs.
 */
package com.obverel.mystiktv.relais

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder

import app.player.events.CompatHelper

class ServiceRelais : Service() {

    companion object {
        // Identifiant de la notification du relais.
        const val DEFAULT_ID = 4109
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Démarré par startForegroundService : passage au premier plan obligatoire, sur le canal
        // "relais_cast" créé ici s'il n'existe pas encore.
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(CompatHelper.createNotificationChannel("Relais Cast"))
        val notification = CompatHelper.createNotificationBuilder(this)
            .setSmallIcon(android.R.drawable.ic_media_play)
            .setContentTitle("Lecture sur la TV")
            .setContentText("Relais en cours vers l'appareil Cast")
            .setOngoing(true)
            .build()
        startForeground(DEFAULT_ID, notification)
        // Pas de redémarrage automatique : le relais vit dans ce processus et meurt avec lui.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
