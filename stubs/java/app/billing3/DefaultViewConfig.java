// Stand-in for RevenueCat-Amazon's default purchasing-service provider (renamed): registration goes straight to PurchasingService.
package app.billing3;

public class DefaultViewConfig implements ViewConfig {
}
