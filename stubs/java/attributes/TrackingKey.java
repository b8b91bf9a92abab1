// Stand-in for a RevenueCat subscriber attribute key (renamed): the tracking flag, an app.subscriber.SubscriberAttributeKey.
package attributes;

public final class TrackingKey extends app.subscriber.SubscriberAttributeKey {
    public static final TrackingKey instance = new TrackingKey();
    public final String key = getKey();

    private TrackingKey() {
        super("$tracking");
    }
}
