/*
 * Holds an AES key for GCM after the BoringCrypto check passes and the key length is validated,
 * otherwise the constructor throws. A static helper picks the parameter spec for an IV from the
 * runtime: a plain IV spec on old Android levels and a GCM spec with a 128-bit tag otherwise.
 */
package crypto;

import app.billing.HashCombiner;

import android.os.Build;

import support.CipherFactory;

import java.security.GeneralSecurityException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Objects;

import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import platform.AndroidVersion;

import com.google.crypto.tink.subtle.Validators;

public final class AesGcmCipher {
    //region Fields
    public static final CipherFactory gcmFactory =
        new CipherFactory(2);
    public final SecretKeySpec key;
    public final boolean initialized;
    //endregion

    //region Constructor
    public AesGcmCipher(byte[] keyBytes)
            throws GeneralSecurityException {
        // Throws before the key is examined, so a missing module is reported even when the key
        // length is also bad.
        if (!HashCombiner.isCompatibleWithBoringCrypto(2)) {
            throw new GeneralSecurityException(
                    "Can not use AES-GCM in FIPS-mode, as BoringCrypto module is not available.");
        }
        // Validation runs before the key spec is built, so a rejected length leaves no key object
        // behind.
        Validators.validateAesKeySize(keyBytes.length);
        this.key = new SecretKeySpec(keyBytes, "AES");
        this.initialized = true;
    }

    /**
     * Build AlgorithmParameterSpec by choosing version to use based on input. IvParameterSpec is
     * only used when runtime Android API is 19 or lower, GCMParameterSpec should be used in other
     * cases.
     */
    public static AlgorithmParameterSpec createParameterSpec(byte[] iv) {
        int tLen = 128;
        int len = iv.length;
        int androidApiVersion = AndroidVersion.apiLevel;
        // IvParameterSpec should only be used in API versions less than 20.
        Integer sdkVersion;
        // Outside the Android runtime the SDK level stays null, which always selects the GCM spec;
        // for example, a 12-byte IV on a desktop JVM gives GCMParameterSpec(128, iv, 0, 12).
        if (!Objects.equals(System.getProperty("java.vendor"), "The Android Project")) {
            sdkVersion = null;
        } else {
            sdkVersion = Build.VERSION.SDK_INT;
        }
        // On Android, SDK_INT 19 puts the whole IV into an IvParameterSpec, while 20 or higher
        // uses the GCM spec.
        if (sdkVersion != null && sdkVersion.intValue() <= 19) {
            return new IvParameterSpec(iv, 0, len);
        } else {
            return new GCMParameterSpec(tLen, iv, 0, len);
        }
    }
    //endregion
}
