// Stand-in for RevenueCat's Offerings as its cache holds them (renamed): only held.
package purchase;

public class SessionInfo {
}
