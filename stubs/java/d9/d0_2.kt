// Stand-in for a RevenueCat response model (shrunk name): decoded from JSON by kotlinx.serialization (c is its Json); this build reads none of its fields.
package d9

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
class d0_2 {
    companion object {
        @JvmField
        val c = xa.b_2(Json { ignoreUnknownKeys = true })
    }
}
