/*
 * Runs one of four coroutine bodies, chosen by kind. Kind 0 enqueues valid, unregistered refs from
 * a list for low-priority prefetch. Kind 1 reads a section from the repository's cache, and kind 2
 * loads two files into a pair of SecureFileEntry values. Any other kind derives an AES key from a
 * password with PBKDF2. invoke always builds a fresh instance through create, bound to the given
 * continuation, and runs its invokeSuspend with UnitValue. Any throwable from a body, checked ones
 * included, leaves unchanged through sneakyThrow.
 */
package app.remoteconfig;

import java.io.File;
import java.util.ArrayList;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import app.billing.HashCombiner;
import app.billing2.PurchasesHelper;
import base.KeyValuePair;
import base.ResultLogger;
import base.UnitValue;
import continuation.Continuation;
import coroutineimpl.SuspendLambda;
import coroutines.CoroutineScope;
import functions.BinaryFunction;
import internal.Intrinsics;
import network.BillingLogs;
import network.LogConfig;
import purchases.LogLevel;
import purchases.Logger2;
import securestore.SecureFileEntry;
import kotlin.text.Charsets;
import text.Regex;

public final class ConfigCoroutine extends SuspendLambda implements BinaryFunction {
    // Selects which of the merged coroutine bodies this instance runs.
    public final int kind;
    /**
     * Holds, by kind: the ArrayList of refs, the ConfigRepository, the first File, or the salt
     * string.
     */
    public final Object first;
    /**
     * Holds, by kind: the StartupTask, the ConfigSection, the second File, or the password
     * characters.
     */
    public final Object second;

    public ConfigCoroutine(Object obj, Object obj2, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.kind) {
            case 0:
                ConfigCoroutine configCoroutine = (ConfigCoroutine) create(scope, continuation);
                UnitValue unitValue = UnitValue.INSTANCE;
                // For kind 0 the body's result is discarded and UnitValue is returned instead.
                configCoroutine.invokeSuspend(unitValue);
                return unitValue;
            case 1:
                return ((ConfigCoroutine) create(scope, continuation)).invokeSuspend(UnitValue.INSTANCE);
            case 2:
                return ((ConfigCoroutine) create(scope, continuation)).invokeSuspend(UnitValue.INSTANCE);
            default:
                return ((ConfigCoroutine) create(scope, continuation)).invokeSuspend(UnitValue.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies first and second into a new instance with the same kind; arguments of the wrong
        // type for that kind fail here with ClassCastException.
        switch (this.kind) {
            case 0:
                return new ConfigCoroutine((ArrayList) this.first, (StartupTask) this.second, continuation, 0);
            case 1:
                return new ConfigCoroutine((ConfigRepository) this.first, (ConfigSection) this.second, continuation, 1);
            case 2:
                return new ConfigCoroutine((File) this.first, (File) this.second, continuation, 2);
            default:
                return new ConfigCoroutine((String) this.first, (char[]) this.second, continuation, 3);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            int i = this.kind;
            Object obj2 = this.second;
            Object obj3 = this.first;
            switch (i) {
                case 0:
                    // Each body passes the resume value to throwOnFailure before doing any other
                    // work.
                    ResultLogger.throwOnFailure(obj);
                    ArrayList arrayList = (ArrayList) obj3;
                    StartupTask startupTask = (StartupTask) obj2;
                    int i2 = 0;
                    for (Object element : arrayList) {
                        String str = (String) element;
                        Regex regex = RefPatterns.REF_PATTERN;
                        Intrinsics.checkNotNullParameter(str, "ref");
                        // A ref is enqueued only if it is exactly 32 letters, digits, underscores
                        // or hyphens and the registry's n returns false for it. For a list holding
                        // one 10-character ref and one such valid ref, i2 ends at 1.
                        if (RefPatterns.REF_PATTERN.nativePattern.matcher(str).matches() && !((android.support.v4.media.session.a0_2) startupTask.registry).n(str)) {
                            startupTask.enqueue(str, PrefetchPriority.LOW);
                            i2++;
                        }
                    }
                    LogLevel logLevel = LogLevel.VERBOSE;
                    Logger2 logHandler = BillingLogs.logHandler;
                    if (LogConfig.logLevel.compareTo(logLevel) <= 0) {
                        logHandler.verbose(HashCombiner.prefixedTag(logLevel, new StringBuilder("[Purchases] - ")), "Enqueued " + i2 + " remote config blob(s) for prefetch.");
                    }
                    return UnitValue.INSTANCE;
                case 1:
                    ResultLogger.throwOnFailure(obj);
                    ConfigRepository configRepository = (ConfigRepository) obj3;
                    ConfigSection section = (ConfigSection) obj2;
                    // A disabled repository yields null without reading sectionCache.
                    return !configRepository.enabled ? null : configRepository.sectionCache.get(section);
                case 2:
                    ResultLogger.throwOnFailure(obj);
                    File file = (File) obj3;
                    SecureFileEntry secureFileEntry = new SecureFileEntry(file, PurchasesHelper.loadSecureStore(file));
                    File file2 = (File) obj2;
                    // Both files are loaded in order and returned as a pair, with the first file's
                    // entry first.
                    return new KeyValuePair(secureFileEntry, new SecureFileEntry(file2, PurchasesHelper.loadSecureStore(file2)));
                default:
                    ResultLogger.throwOnFailure(obj);
                    byte[] bytes = ((String) obj3).getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                    // Uses PBKDF2 with HMAC-SHA256, 100000 iterations and 256-bit output, salted
                    // with the UTF-8 bytes of first. The 32 derived bytes become an AES key spec.
                    PBEKeySpec spec = new PBEKeySpec((char[]) obj2, bytes, 100000, 256);
                    byte[] encoded = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
                    return new SecretKeySpec(encoded, "AES");
            }
        } catch (Throwable th) {
            // Checked exceptions from key derivation, such as NoSuchAlgorithmException or
            // InvalidKeySpecException, pass through unwrapped.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is, and the declared
        // RuntimeException is never actually returned.
        throw (T) thrown;
    }
}
