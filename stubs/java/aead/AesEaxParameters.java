// Stand-in for Tink's AesEaxParameters: built by Tink's builder, which checks the sizes.
package aead;

import java.security.GeneralSecurityException;

/**
 * Unlike Tink's class, this wraps Tink's real parameters object instead of being one.
 */
public final class AesEaxParameters {
    public final com.google.crypto.tink.aead.AesEaxParameters parameters;

    public AesEaxParameters(int keySize, int ivSize, int tagSize, KeyVariants variant) throws GeneralSecurityException {
        this.parameters = com.google.crypto.tink.aead.AesEaxParameters.builder()
                .setKeySizeBytes(keySize)
                .setIvSizeBytes(ivSize)
                .setTagSizeBytes(tagSize)
                .setVariant((com.google.crypto.tink.aead.AesEaxParameters.Variant) variant.variant)
                .build();
    }
}
