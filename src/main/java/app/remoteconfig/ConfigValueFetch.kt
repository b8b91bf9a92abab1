/*
 * Suspend wrappers over loadValue; fetchValue's cast throws ClassCastException when the value is
 * neither null nor a ByteArray.
 */
package app.remoteconfig

suspend fun ConfigRepository.fetchValue(section: ConfigSection, key: String): ByteArray? {
    return loadValue(section, key) as ByteArray?
}

suspend fun ConfigRepository.fetchRawValue(section: ConfigSection, key: String): Any? {
    return loadValue(section, key)
}
