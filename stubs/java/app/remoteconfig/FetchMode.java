// Stand-in for RevenueCat's fetch mode of a UI source.
package app.remoteconfig;

public enum FetchMode {
    CACHED_OR_FETCHED
}
