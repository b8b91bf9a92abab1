/*
 * Decodes a raw config response and applies it only while its token is still the current version;
 * failures are logged and the token is released on every path.
 */
package app.remoteconfig

import java.util.Date
import kotlinx.serialization.SerializationException
import storage.ContainerFormatException
import storage.RawConfigResponse
import purchases.internal.callbacks.ConfigMapper
import app.billing.support.BillingLogs
import app.billing.support.JsonFormat

suspend fun ConfigRepository.parseResponse(
    raw: RawConfigResponse,
    token: Int,
    state: PersistedRemoteConfigState?,
    timestamp: Date?,
) {
    try {
        val responseText = String(raw.body, Charsets.UTF_8)
        // Decoding runs before the lock is taken, so a slow parse does not hold lock.
        val parsed = JsonFormat.json.decodeFromString(ConfigResponse.serializer(), responseText)
        synchronized(lock) {
            // A newer request has started; this response is stale.
            if (version.get() != token) {
                return
            }
            applyResponse(state, parsed, raw, timestamp)
        }
    } catch (e: SerializationException) {
        BillingLogs.logger.error("Failed to parse remote config response. Keeping the cached configuration.", e)
    } catch (e: ContainerFormatException) {
        BillingLogs.logger.error("Failed to decode remote config response. Keeping the cached configuration.", e)
    } finally {
        // This also runs on the stale early return from inside synchronized.
        release(token)
    }
}

suspend fun ConfigRepository.fetchMapped(section: ConfigSection, collection: Collection<String>, mapper: ConfigMapper): Any? {
    // A null result from fetchOptional skips the mapper and yields null.
    return fetchOptional(section, collection)?.let { mapper.map(it) }
}
