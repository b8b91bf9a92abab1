// Stand-in for RevenueCat's Price (renamed): the formatted text, the amount in millionths and the currency code.
package models;

public class Price {
    public final String formatted;
    public final long amountMicros;
    public final String currencyCode;

    public Price(String formatted, long amountMicros, String currencyCode) {
        this.formatted = formatted;
        this.amountMicros = amountMicros;
        this.currencyCode = currencyCode;
    }
}
