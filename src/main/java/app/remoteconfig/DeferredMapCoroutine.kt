/*
 * Starts one async fetch per key concurrently in the receiver scope, then awaits each result and
 * casts it to ByteArray?.
 */
package app.remoteconfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.fetchAllValues(
    keys: List<String>,
    repository: ConfigRepository,
    section: ConfigSection,
): Map<String, ByteArray?> {
    val tasks = keys.associateWith { key ->
        async { repository.fetchRawValue(section, key) }
    }
    // A failed fetch rethrows from its await.
    return tasks.mapValues { (_, task) -> task.await() as ByteArray? }
}
