// Stand-in for a RevenueCat subscriber attribute key (renamed): the app id, an app.subscriber.SubscriberAttributeKey.
package attributes;

public final class AppIdKey extends app.subscriber.SubscriberAttributeKey {
    public static final AppIdKey instance = new AppIdKey();
    public final String key = getKey();

    private AppIdKey() {
        super("$appId");
    }
}
