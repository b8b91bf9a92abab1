// Stand-in for RevenueCat's remote-config item: an inline JSON value, or the 32-character ref of a blob.
package app.remoteconfig

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ConfigEntry(
    val ref: String? = null,
    val value: JsonElement? = null,
)
