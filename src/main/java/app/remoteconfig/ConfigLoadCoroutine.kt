/*
 * Suspend wrappers where loadConfigSection calls loadActive first, then reads from source only
 * when enabled and otherwise returns null.
 */
package app.remoteconfig

suspend fun ConfigRepository.loadConfigSection(settings: ConfigSection): Any? {
    loadActive()
    return if (enabled) {
        source.load(settings)
    } else {
        null
    }
}

suspend fun ConfigRepository.loadConfigAll(settings: ConfigSection): Any? {
    return loadAll(settings)
}
