// Stand-in for RevenueCat's lazily opened diagnostics preferences: lazyPrefs gives the SharedPreferences.
package preferences;

public final class LazyPrefsHolder {
    public final Object lazyPrefs;

    public LazyPrefsHolder(Object lazyPrefs) {
        this.lazyPrefs = lazyPrefs;
    }
}
