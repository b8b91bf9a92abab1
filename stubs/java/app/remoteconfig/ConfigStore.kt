// Stand-in for RevenueCat's remote-config disk cache: keeps the PersistedRemoteConfigState, as JSON through its own serializer, in one file (or in memory only).
package app.remoteconfig

import app.billing.support.JsonFormat
import java.io.File
import kotlinx.serialization.KSerializer

class ConfigStore(private val file: File?) {
    private var state: PersistedRemoteConfigState? = null
    private var read = false

    @Suppress("UNCHECKED_CAST")
    private val serializer get() = PersistedRemoteConfigState.Companion.serializer() as KSerializer<PersistedRemoteConfigState>

    @Synchronized
    fun load(): PersistedRemoteConfigState? {
        if (!read) {
            read = true
            state = file?.takeIf { it.isFile }?.let { JsonFormat.json.decodeFromString(serializer, it.readText()) }
        }
        return state
    }

    @Synchronized
    fun save(value: PersistedRemoteConfigState) {
        state = value
        read = true
        file?.writeText(JsonFormat.json.encodeToString(serializer, value))
    }
}
