// Stand-in for a shrunk multi-role holder (renamed): a label and payload, and the outcome complete() delivers.
package app.billing;

public class ProductBuilder {
    public Object payload;
    public Object label;
    public pending.Outcome outcome;

    public void complete(pending.Outcome outcome) {
        this.outcome = outcome;
    }
}
