// Stand-in for Tink's AesEaxKey.Builder (kind 15) and AesGcmSivKey.Builder (kind 16), merged: hand on to Tink's builders.
package factories;

import com.google.crypto.tink.aead.AesEaxKey;
import com.google.crypto.tink.aead.AesGcmSivKey;

import java.security.GeneralSecurityException;

import aead.AesEaxParameters;
import aead.AesGcmSivParameters;
import keys.ParsedKey;
import secret.SecretData;

public final class Supplier {
    public final int kind;
    public Object secret;
    public Object idRequirement;
    public Object parameters;

    public Supplier(int kind, boolean unused) {
        this.kind = kind;
    }

    public ParsedKey buildEaxKey() throws GeneralSecurityException {
        return new ParsedKey(AesEaxKey.builder()
                .setParameters(((AesEaxParameters) this.parameters).parameters)
                .setKeyBytes(((SecretData) this.secret).bytes)
                .setIdRequirement((Integer) this.idRequirement)
                .build());
    }

    public ParsedKey buildGcmSivKey() throws GeneralSecurityException {
        return new ParsedKey(AesGcmSivKey.builder()
                .setParameters(((AesGcmSivParameters) this.parameters).parameters)
                .setKeyBytes(((SecretData) this.secret).bytes)
                .setIdRequirement((Integer) this.idRequirement)
                .build());
    }
}
