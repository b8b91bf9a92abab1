// Stand-in for RevenueCat's configuration as the main-thread helper keeps it (renamed): only held.
package purchase;

public class Config {
}
