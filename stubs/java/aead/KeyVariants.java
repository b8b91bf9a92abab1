// Stand-in for the Variant constants of Tink's AEAD parameters classes (one type for six families): each holds Tink's own Variant.
package aead;

import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters;
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters;

public final class KeyVariants {
    public static final KeyVariants AES_CTR_HMAC_NO_PREFIX = new KeyVariants(com.google.crypto.tink.aead.AesCtrHmacAeadParameters.Variant.NO_PREFIX);
    public static final KeyVariants AES_CTR_HMAC_TINK = new KeyVariants(com.google.crypto.tink.aead.AesCtrHmacAeadParameters.Variant.TINK);
    public static final KeyVariants AES_CTR_HMAC_CRUNCHY = new KeyVariants(com.google.crypto.tink.aead.AesCtrHmacAeadParameters.Variant.CRUNCHY);
    public static final KeyVariants AES_EAX_NO_PREFIX = new KeyVariants(com.google.crypto.tink.aead.AesEaxParameters.Variant.NO_PREFIX);
    public static final KeyVariants AES_EAX_TINK = new KeyVariants(com.google.crypto.tink.aead.AesEaxParameters.Variant.TINK);
    public static final KeyVariants AES_EAX_CRUNCHY = new KeyVariants(com.google.crypto.tink.aead.AesEaxParameters.Variant.CRUNCHY);
    public static final KeyVariants AES_GCM_NO_PREFIX = new KeyVariants(com.google.crypto.tink.aead.AesGcmParameters.Variant.NO_PREFIX);
    public static final KeyVariants AES_GCM_TINK = new KeyVariants(com.google.crypto.tink.aead.AesGcmParameters.Variant.TINK);
    public static final KeyVariants AES_GCM_CRUNCHY = new KeyVariants(com.google.crypto.tink.aead.AesGcmParameters.Variant.CRUNCHY);
    public static final KeyVariants AES_GCM_SIV_NO_PREFIX = new KeyVariants(com.google.crypto.tink.aead.AesGcmSivParameters.Variant.NO_PREFIX);
    public static final KeyVariants AES_GCM_SIV_TINK = new KeyVariants(com.google.crypto.tink.aead.AesGcmSivParameters.Variant.TINK);
    public static final KeyVariants AES_GCM_SIV_CRUNCHY = new KeyVariants(com.google.crypto.tink.aead.AesGcmSivParameters.Variant.CRUNCHY);
    public static final KeyVariants CHACHA_NO_PREFIX = new KeyVariants(ChaCha20Poly1305Parameters.Variant.NO_PREFIX);
    public static final KeyVariants CHACHA_TINK = new KeyVariants(ChaCha20Poly1305Parameters.Variant.TINK);
    public static final KeyVariants CHACHA_CRUNCHY = new KeyVariants(ChaCha20Poly1305Parameters.Variant.CRUNCHY);
    public static final KeyVariants XCHACHA_NO_PREFIX = new KeyVariants(XChaCha20Poly1305Parameters.Variant.NO_PREFIX);
    public static final KeyVariants XCHACHA_TINK = new KeyVariants(XChaCha20Poly1305Parameters.Variant.TINK);
    public static final KeyVariants XCHACHA_CRUNCHY = new KeyVariants(XChaCha20Poly1305Parameters.Variant.CRUNCHY);

    /**
     * Holds one family's Tink Variant as Object. Passing another family's constant, such as
     * AES_GCM_TINK to AesEaxParameters, therefore fails only at run time with a
     * ClassCastException, where Tink's separate Variant types would not compile.
     */
    public final Object variant;

    private KeyVariants(Object variant) {
        this.variant = variant;
    }

    @Override
    public String toString() {
        return this.variant.toString();
    }
}
