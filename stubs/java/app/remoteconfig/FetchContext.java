// Stand-in for RevenueCat's reason for a config refresh.
package app.remoteconfig;

public enum FetchContext {
    IdentityChange
}
