// Stand-in for RevenueCat's billing wrapper as the main-thread helper keeps it (renamed): only held.
package purchasing;

public class BillingSource {
}
