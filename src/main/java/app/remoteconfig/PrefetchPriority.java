/*
 * Two prefetch levels; ConfigCoroutine enqueues startup refs at LOW.
 */
package app.remoteconfig;

public enum PrefetchPriority {
    LOW,
    HIGH
}
