/*
 * Combines the keys of a keyset into one Aead. Encryption always uses the entry held in the
 * wrapper's c field and puts that entry's prefix in front of the output. Decryption first tries
 * entries returned by w for the input's first 5 bytes, then entries returned for the raw prefix.
 */
package app.crypto;

import android.support.v4.media.session.a0_2;

import com.google.crypto.tink.subtle.Bytes;

import com.google.crypto.tink.Aead;
import cipher.PrimitiveEntry;
import com.google.crypto.tink.CryptoFormat;

import com.google.crypto.tink.internal.MonitoringClient;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

import registry.MonitoringRegistry;
import registry.MonitoringUtil;

import keyset.KeysetMaterial;

public final class AesSivCipher implements Aead {
    public final MonitoringClient.Logger decryptLogger;
    public final MonitoringClient.Logger encryptLogger;
    public final a0_2 keysetWrapper;

    public AesSivCipher(a0_2 keysetWrapper) {
        MonitoringClient.Logger monitoringLogger;
        MonitoringClient.Logger noOpLogger = MonitoringUtil.NO_OP_LOGGER;
        this.keysetWrapper = keysetWrapper;
        // Monitoring is attached only when the keyset holds at least one key. Either way, both
        // loggers end up as NO_OP_LOGGER.
        if (!((KeysetMaterial) keysetWrapper.d).keys.isEmpty()) {
            MonitoringRegistry monitoringRegistry = MonitoringRegistry.INSTANCE;
            MonitoringClient monitoringClient = (MonitoringClient) monitoringRegistry.current.get();
            if (monitoringClient == null) {
                monitoringClient = monitoringRegistry.DEFAULT_CLIENT;
            }
            MonitoringUtil.attachMonitoring(keysetWrapper);
            monitoringClient.getClass();
            monitoringLogger = noOpLogger;
        } else {
            monitoringLogger = noOpLogger;
        }
        this.encryptLogger = monitoringLogger;
        this.decryptLogger = monitoringLogger;
    }

    @Override // com.google.crypto.tink.Aead
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        a0_2 wrapper = this.keysetWrapper;
        MonitoringClient.Logger monitoringLogger = this.decryptLogger;
        // Keys matching the 5-byte prefix are tried first, then the raw keys on the whole input.
        if (ciphertext.length > 5) {
            byte[] prefix = Arrays.copyOf(ciphertext, 5);
            byte[] payload = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
            for (PrimitiveEntry primitiveEntry : (List<PrimitiveEntry>) wrapper.w(prefix)) {
                try {
                    byte[] plaintext = ((Aead) primitiveEntry.primitive).decrypt(payload, associatedData);
                    monitoringLogger.getClass();
                    return plaintext;
                } catch (GeneralSecurityException e) {
                    // When a prefixed entry fails, the failure is logged and the next entry is
                    // tried; the first success returns at once.
                    AesSivKeyManager.logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e);
                }
            }
        }
        // Raw entries get the whole input, prefix included, and their failures are swallowed
        // without logging.
        for (PrimitiveEntry primitiveEntry : (List<PrimitiveEntry>) wrapper.w(CryptoFormat.RAW_PREFIX)) {
            try {
                byte[] plaintext = ((Aead) primitiveEntry.primitive).decrypt(ciphertext, associatedData);
                monitoringLogger.getClass();
                return plaintext;
            } catch (GeneralSecurityException unused) {
            }
        }
        monitoringLogger.getClass();
        // Reached only when no prefixed or raw entry decrypted the input, which includes the case
        // where both lists are empty.
        throw new GeneralSecurityException("decryption failed");
    }

    @Override // com.google.crypto.tink.Aead
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        MonitoringClient.Logger monitoringLogger = this.encryptLogger;
        PrimitiveEntry primitiveEntry = (PrimitiveEntry) this.keysetWrapper.c;
        try {
            byte[] prefix = primitiveEntry.prefix;
            // The output is a copy of the entry's prefix followed by the ciphertext from that
            // entry's primitive; the copy means the entry's own array is never passed to concat.
            byte[] concat = Bytes.concat(prefix == null ? null : Arrays.copyOf(prefix, prefix.length), ((Aead) primitiveEntry.primitive).encrypt(plaintext, associatedData));
            monitoringLogger.getClass();
            return concat;
        } catch (GeneralSecurityException e) {
            monitoringLogger.getClass();
            // A failure from the primary primitive is rethrown unchanged, with no fallback to
            // other keys.
            throw e;
        }
    }
}
