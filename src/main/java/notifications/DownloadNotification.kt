/*
 * Builds the ongoing notification of the download service: the current title, its percentage (or an
 * indeterminate bar when the size is unknown) and how many downloads wait behind it. Posted under id
 * 4108 by ServiceTelechargement.startForeground and by ObverelDownloaderPlugin on each change.
 */
package notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import app.plugin.DownloadState

import com.mystiksolution.mystiktv.R

private const val CANAL_TELECHARGEMENTS = "telechargements"

fun buildDownloadNotification(context: Context, state: DownloadState): Notification {
    val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Le canal est créé (ou retrouvé tel quel) avant chaque notification.
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(
            NotificationChannel(CANAL_TELECHARGEMENTS, "Téléchargements", NotificationManager.IMPORTANCE_LOW)
        )
        Notification.Builder(context, CANAL_TELECHARGEMENTS)
    } else {
        @Suppress("DEPRECATION")
        Notification.Builder(context)
    }
    // progression -1 : taille inconnue, barre indéterminée.
    val indetermine = state.progression < 0
    var texte = if (indetermine) "Téléchargement en cours…" else "Téléchargement : ${state.progression} %"
    if (state.enAttente > 0) {
        texte += if (state.enAttente == 1) " — 1 autre en attente" else " — ${state.enAttente} autres en attente"
    }
    return builder
        .setSmallIcon(R.drawable.ic_telechargement)
        .setContentTitle(state.titre)
        .setContentText(texte)
        .setProgress(100, if (indetermine) 0 else state.progression, indetermine)
        .setOngoing(true)
        .setOnlyAlertOnce(true)
        .build()
}
