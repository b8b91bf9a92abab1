// Stand-in for RevenueCat's in-app message status listener (renamed): told when a message updated the subscription status.
package purchases;

public interface SubscriptionStatusCallback {
    void onUpdated();
}
