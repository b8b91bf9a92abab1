// Stand-in for a RevenueCat subscriber attribute key (renamed): the consent flag, an app.subscriber.SubscriberAttributeKey.
package attributes;

public final class ConsentKey extends app.subscriber.SubscriberAttributeKey {
    public static final ConsentKey instance = new ConsentKey();
    public final String key = getKey();

    private ConsentKey() {
        super("$consent");
    }
}
