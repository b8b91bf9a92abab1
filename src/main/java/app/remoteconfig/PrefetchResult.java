/*
 * Closed set of three prefetch outcomes, in ordinal order SUCCESS, SOURCE_UNHEALTHY,
 * BLOB_UNAVAILABLE.
 */
package app.remoteconfig;

public enum PrefetchResult {
    SUCCESS,
    SOURCE_UNHEALTHY,
    BLOB_UNAVAILABLE
}
