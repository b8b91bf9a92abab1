/*
 * Value type pairing a key size with a Variant; equality, hashing and printing use only those two
 * fields.
 */
package app.crypto;

import app.billing.HashCombiner;

import cipher.PrimitiveKey;

import java.util.Objects;
import com.google.crypto.tink.daead.AesSivParameters.Variant;

public final class AesSivParameters extends PrimitiveKey {
    public final int keySize;
    public final Variant variant;

    public AesSivParameters(int keySize, Variant variant) {
        this.keySize = keySize;
        this.variant = variant;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AesSivParameters)) {
            return false;
        }
        AesSivParameters aesSivParameters = (AesSivParameters) obj;
        // Variants are compared by reference, so two parameters are equal only when they share the
        // same Variant object and the same size.
        return aesSivParameters.keySize == this.keySize && aesSivParameters.variant == this.variant;
    }

    @Override
    public final int hashCode() {
        // The class object goes into the hash together with both fields.
        return Objects.hash(AesSivParameters.class, Integer.valueOf(this.keySize), this.variant);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AesSiv Parameters (variant: ");
        sb.append(this.variant);
        sb.append(", ");
        return HashCombiner.appendParam(sb, this.keySize, "-byte key)");
    }
}
