/*
 * Durations as the playback journal writes them: m:ss under an hour, h:mm:ss beyond.
 */
package app.util

import java.util.Locale

fun Long.formaterDuree(): String {
    val totalSecondes = coerceAtLeast(0L) / 1000
    val heures = totalSecondes / 3600
    val minutes = totalSecondes % 3600 / 60
    val secondes = totalSecondes % 60
    return if (heures > 0) {
        String.format(Locale.ROOT, "%d:%02d:%02d", heures, minutes, secondes)
    } else {
        String.format(Locale.ROOT, "%d:%02d", minutes, secondes)
    }
}
