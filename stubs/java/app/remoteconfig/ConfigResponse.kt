// Stand-in for RevenueCat's remote-config answer (the backend's JSON): domain, manifest, active topics, blobs to prefetch, and the topics (each a ConfigSnapshot, read with DataSerializer).
package app.remoteconfig

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ConfigResponse(
    val domain: String,
    val manifest: String,
    @SerialName("active_topics") val activeTopics: List<String> = emptyList(),
    @SerialName("prefetch_blobs") val prefetchBlobs: List<String> = emptyList(),
    val topics: Map<String, @Serializable(with = SnapshotSerializer::class) ConfigSnapshot> = emptyMap(),
)

/** The first commit's DataSerializer under its kotlinx type. */
@Suppress("UNCHECKED_CAST")
object SnapshotSerializer : KSerializer<ConfigSnapshot> by (DataSerializer.INSTANCE as KSerializer<ConfigSnapshot>)
