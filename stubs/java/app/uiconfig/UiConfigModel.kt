// Stand-in for RevenueCat's UI-config results and loader: UiConfigResult (Success or an Absent reason), the attempt key, and the loader that reads a topic section for the paywall components.
package app.uiconfig

import app.purchases.UiConfig
import app.remoteconfig.ConfigRepository
import app.remoteconfig.ConfigSection

sealed interface UiConfigResult

sealed class Absent : UiConfigResult {
    object Unresolved : Absent()
    object NoParts : Absent()
    object NoResult : Absent()
}

data class Success(val uiConfig: UiConfig) : UiConfigResult

enum class UiConfigAttemptKey { DEFAULT }

class LoaderRequest(val loader: UiConfigLoader, val step: Int = 0)

class UiConfigLoader(private val repository: ConfigRepository) {
    suspend fun load(topic: String, request: LoaderRequest): Any? =
        ConfigSection.values().firstOrNull { it.wireName == topic }?.let { repository.loadAll(it) }
}
