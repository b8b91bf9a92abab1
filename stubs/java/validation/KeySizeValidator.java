// Stand-in for Tink's Validators.validateAesKeySize (16 or 32 bytes, else InvalidAlgorithmParameterException).
package validation;

import com.google.crypto.tink.subtle.Validators;

import java.security.InvalidAlgorithmParameterException;

public final class KeySizeValidator {
    private KeySizeValidator() {
    }

    public static void validateAesKeySize(int sizeInBytes) throws InvalidAlgorithmParameterException {
        Validators.validateAesKeySize(sizeInBytes);
    }
}
