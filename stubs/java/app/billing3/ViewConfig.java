// Stand-in for RevenueCat-Amazon's purchasing-service provider (renamed): DefaultViewConfig is the one kind.
package app.billing3;

public interface ViewConfig {
}
