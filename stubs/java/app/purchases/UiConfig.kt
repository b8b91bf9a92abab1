// Stand-in for RevenueCat's paywall UiConfig: its parts (app, localizations, variable_config, custom_variables) as JSON.
package app.purchases

import kotlinx.serialization.json.JsonElement

data class UiConfig(val parts: Map<String, JsonElement?>)
