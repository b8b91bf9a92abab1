// Stand-in for a shrunk multi-role holder (renamed): a label and payload, and the outcome complete() delivers; as core-splashscreen's ViewImpl, activity is the activity its splash view is inflated in.
package app.billing;

public class ProductBuilder {
    public Object payload;
    public Object label;
    public pending.Outcome outcome;
    public Object activity;

    /** As Play services' Api handle: its name as label, its client builder as payload. */
    public ProductBuilder(String name, clients.ClientBuilder clientBuilder, app.billing2.PurchasesHelper clientKey) {
        this.label = name;
        this.payload = clientBuilder;
    }

    public void complete(pending.Outcome outcome) {
        this.outcome = outcome;
    }
}
