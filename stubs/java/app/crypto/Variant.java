// Stand-in for Tink's AesSivParameters.Variant (TINK, CRUNCHY, NO_PREFIX): each holds Tink's own Variant.
package app.crypto;

public final class Variant {
    public static final Variant TINK = new Variant(com.google.crypto.tink.daead.AesSivParameters.Variant.TINK);
    public static final Variant CRUNCHY = new Variant(com.google.crypto.tink.daead.AesSivParameters.Variant.CRUNCHY);
    public static final Variant NO_PREFIX = new Variant(com.google.crypto.tink.daead.AesSivParameters.Variant.NO_PREFIX);

    public final com.google.crypto.tink.daead.AesSivParameters.Variant variant;

    private Variant(com.google.crypto.tink.daead.AesSivParameters.Variant variant) {
        this.variant = variant;
    }

    @Override
    public String toString() {
        return this.variant.toString();
    }
}
