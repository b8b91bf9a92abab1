// Stand-in for RevenueCat's shared Json format: kotlinx's Json, unknown keys ignored.
package app.billing.support

import kotlinx.serialization.json.Json

object JsonFormat {
    @JvmField
    val json: Json = Json { ignoreUnknownKeys = true }
}
