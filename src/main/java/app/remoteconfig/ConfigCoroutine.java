/*
 * Runs one of four coroutine bodies, chosen by kind. Kind 0 enqueues valid, unregistered refs from
 * a list for low-priority prefetch. Kind 1 reads a section from the repository's cache, and kind 2
 * loads two files into a pair of SecureFileEntry values. Any other kind derives an AES key from a
 * password with PBKDF2. invoke always builds a fresh instance through create, bound to the given
 * continuation, and runs its invokeSuspend with Unit. Any throwable from a body, checked ones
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
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import network.BillingLogs;
import network.LogConfig;
import purchases.LogLevel;
import purchases.Logger2;
import securestore.SecureFileEntry;
import kotlin.text.Charsets;

public final class ConfigCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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

    public ConfigCoroutine(Object first, Object second, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.kind) {
            case 0:
                ConfigCoroutine configCoroutine = (ConfigCoroutine) create(scope, continuation);
                Unit unitValue = Unit.INSTANCE;
                // For kind 0 the body's result is discarded and Unit is returned instead.
                configCoroutine.invokeSuspend(unitValue);
                return unitValue;
            case 1:
                return ((ConfigCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ConfigCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ConfigCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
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
            switch (this.kind) {
                case 0:
                    // Each body passes the resume value to throwOnFailure before doing any other
                    // work.
                    ResultKt.throwOnFailure(obj);
                    ArrayList arrayList = (ArrayList) this.first;
                    StartupTask startupTask = (StartupTask) this.second;
                    int enqueued = 0;
                    for (Object element : arrayList) {
                        String ref = (String) element;
                        Intrinsics.checkNotNullParameter(ref, "ref");
                        // A ref is enqueued only if it is exactly 32 letters, digits, underscores
                        // or hyphens and the registry's n returns false for it. For a list holding
                        // one 10-character ref and one such valid ref, enqueued ends at 1.
                        if (RefPatterns.REF_PATTERN.nativePattern.matcher(ref).matches() && !((android.support.v4.media.session.a0_2) startupTask.registry).n(ref)) {
                            startupTask.enqueue(ref, PrefetchPriority.LOW);
                            enqueued++;
                        }
                    }
                    LogLevel logLevel = LogLevel.VERBOSE;
                    Logger2 logHandler = BillingLogs.logHandler;
                    if (LogConfig.logLevel.compareTo(logLevel) <= 0) {
                        logHandler.verbose(HashCombiner.prefixedTag(logLevel, new StringBuilder("[Purchases] - ")), "Enqueued " + enqueued + " remote config blob(s) for prefetch.");
                    }
                    return Unit.INSTANCE;
                case 1:
                    ResultKt.throwOnFailure(obj);
                    ConfigRepository configRepository = (ConfigRepository) this.first;
                    ConfigSection section = (ConfigSection) this.second;
                    // A disabled repository yields null without reading sectionCache.
                    return !configRepository.enabled ? null : configRepository.sectionCache.get(section);
                case 2:
                    ResultKt.throwOnFailure(obj);
                    File file = (File) this.first;
                    SecureFileEntry secureFileEntry = new SecureFileEntry(file, PurchasesHelper.loadSecureStore(file));
                    File file2 = (File) this.second;
                    // Both files are loaded in order and returned as a pair, with the first file's
                    // entry first.
                    return new Pair(secureFileEntry, new SecureFileEntry(file2, PurchasesHelper.loadSecureStore(file2)));
                default:
                    ResultKt.throwOnFailure(obj);
                    byte[] bytes = ((String) this.first).getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                    // Uses PBKDF2 with HMAC-SHA256, 100000 iterations and 256-bit output, salted
                    // with the UTF-8 bytes of first. The 32 derived bytes become an AES key spec.
                    PBEKeySpec spec = new PBEKeySpec((char[]) this.second, bytes, 100000, 256);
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
