// Stand-in for Tink's AesGcmSivParameters: built by Tink's builder, which checks the key size.
package aead;

import java.security.GeneralSecurityException;

public final class AesGcmSivParameters {
    public final com.google.crypto.tink.aead.AesGcmSivParameters parameters;

    public AesGcmSivParameters(int keySize, KeyVariants variant) throws GeneralSecurityException {
        this.parameters = com.google.crypto.tink.aead.AesGcmSivParameters.builder()
                .setKeySizeBytes(keySize)
                .setVariant((com.google.crypto.tink.aead.AesGcmSivParameters.Variant) variant.variant)
                .build();
    }
}
