/*
 * Two purposes that a RemoteConfigSourceHandle can carry: API or BLOB.
 */
package app.remoteconfig;

public enum ConfigPurpose {
    API,
    BLOB
}
