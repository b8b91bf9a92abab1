/*
 * Suspend wrappers over loadValue; fetchValue's cast throws ClassCastException when the value is
 * neither null nor a ByteArray.
 */
package app.remoteconfig

suspend fun ConfigRepository.fetchValue(settings: ConfigSection, key: String): ByteArray? {
    return loadValue(settings, key) as ByteArray?
}

suspend fun ConfigRepository.fetchRawValue(settings: ConfigSection, key: String): Any? {
    return loadValue(settings, key)
}
