/*
 * Suspend wrappers where loadConfigSection calls loadActive first, then reads from source only
 * when enabled and otherwise returns null.
 */
package app.remoteconfig

suspend fun ConfigRepository.loadConfigSection(section: ConfigSection): Any? {
    loadActive()
    return if (enabled) {
        source.load(section)
    } else {
        null
    }
}

suspend fun ConfigRepository.loadConfigAll(section: ConfigSection): Any? {
    return loadAll(section)
}
