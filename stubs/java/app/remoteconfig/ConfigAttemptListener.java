// Stand-in for RevenueCat's config-attempt listener: told when an attempt's config is loaded or cleared.
package app.remoteconfig;

public interface ConfigAttemptListener {
    void onConfigLoaded(int attempt);

    void onConfigCleared(int attempt);
}
