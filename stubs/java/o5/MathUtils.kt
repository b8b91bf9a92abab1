// Stand-in for RevenueCat's source-list builders: buildSource reads the sources of one purpose from a Sources snapshot (each item's value {url, priority, weight, purpose}), or gives the built-in base URLs; wrapSupplier orders them by priority.
package o5

import app.remoteconfig.ConfigEntry
import app.remoteconfig.ConfigPurpose
import app.remoteconfig.ConfigSnapshot
import app.remoteconfig.PurchaseCache
import app.remoteconfig.RemoteConfigSource
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

object MathUtils {
    @JvmStatic
    fun buildSource(snapshot: ConfigSnapshot?, purpose: ConfigPurpose): List<RemoteConfigSource> {
        @Suppress("UNCHECKED_CAST")
        if (snapshot == null) return PurchaseCache.BASE_URLS as List<RemoteConfigSource>
        return snapshot.items.values.mapNotNull { entry ->
            val source = (entry as ConfigEntry).value as? JsonObject ?: return@mapNotNull null
            val forPurpose = source["purpose"]?.jsonPrimitive?.content
            if (forPurpose != null && !forPurpose.equals(purpose.name, ignoreCase = true)) return@mapNotNull null
            RemoteConfigSource(
                source.getValue("url").jsonPrimitive.content,
                source["priority"]?.jsonPrimitive?.int ?: 0,
                source["weight"]?.jsonPrimitive?.int ?: 1,
            )
        }
    }

    @JvmStatic
    fun wrapSupplier(sources: List<RemoteConfigSource>): List<RemoteConfigSource> = sources.sortedBy { it.priority }
}
