// Stand-in for RevenueCat's Price (shrunk name): a formatted text, b amount in micros, c currency code; a plain holder.
package x8;

public final class z_2 {
    public final String a;
    public final long b;
    public final String c;

    public z_2(String formatted, long amountMicros, String currencyCode) {
        this.a = formatted;
        this.b = amountMicros;
        this.c = currencyCode;
    }
}
