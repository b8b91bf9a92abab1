// Stand-in for Tink's AesEaxKey.Builder (kind 15) and AesGcmSivKey.Builder (kind 16), merged: hand on to Tink's builders.
package factories;

import com.google.crypto.tink.aead.AesEaxKey;
import com.google.crypto.tink.aead.AesGcmSivKey;

import java.security.GeneralSecurityException;

import aead.AesEaxParameters;
import aead.AesGcmSivParameters;
import com.google.crypto.tink.Key;
import secret.SecretData;

public final class Supplier {
    public final int kind;
    public Object secret;
    public Object idRequirement;
    public Object parameters;

    public Supplier(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * A null parameters or secret gives a NullPointerException here, where Tink's builders throw
     * GeneralSecurityException from build.
     */
    public Key buildEaxKey() throws GeneralSecurityException {
        return AesEaxKey.builder()
                .setParameters(((AesEaxParameters) this.parameters).parameters)
                .setKeyBytes(((SecretData) this.secret).bytes)
                .setIdRequirement((Integer) this.idRequirement)
                .build();
    }

    public Key buildGcmSivKey() throws GeneralSecurityException {
        return AesGcmSivKey.builder()
                .setParameters(((AesGcmSivParameters) this.parameters).parameters)
                .setKeyBytes(((SecretData) this.secret).bytes)
                .setIdRequirement((Integer) this.idRequirement)
                .build();
    }
}
