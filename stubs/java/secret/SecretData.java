// Stand-in for Tink's SecretBytes (its private constructor over Bytes, where copyFrom was inlined): holds the real SecretBytes.
package secret;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.util.Bytes;
import com.google.crypto.tink.util.SecretBytes;

public final class SecretData {
    public final SecretBytes bytes;

    public SecretData(Bytes value) {
        this.bytes = SecretBytes.copyFrom(value.toByteArray(), InsecureSecretKeyAccess.get());
    }
}
