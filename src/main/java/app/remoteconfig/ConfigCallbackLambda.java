/*
 * Packs three single-argument callbacks into one class, and kind chooses which one runs. Kind 0 is
 * an error handler that logs a PurchaseResult only while token is still the repository's latest
 * attempt. Kind 1 appends up to token strings of a sequence to a StringBuilder. Any other kind
 * handles a successful diagnostics sync: it resets the stored failure count, records the sync and
 * releases the in-progress flag. Every branch returns Unit.INSTANCE.
 */
package app.remoteconfig;

import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import app.billing.HashCombiner;
import kotlin.Lazy;
import kotlin.Unit;
import diagnostics.KeyParams;
import diagnosticsync.DiagnosticsSyncer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import network.BillingLogs;
import network.LogConfig;
import org.json.JSONObject;
import preferences.LazyPrefsHolder;
import purchases.LogLevel;
import purchases.Logger2;
import purchases.PurchaseResult;
import kotlin.sequences.DropTakeSequence;
import kotlin.sequences.TakeSequence;
import kotlin.sequences.Sequence;

public final class ConfigCallbackLambda extends Lambda implements Function1 {
    // Selects which of the merged callbacks this instance runs.
    public final int kind;
    /**
     * The cast depends on kind: ConfigRepository for 0, StringBuilder for 1, KeyParams otherwise.
     * A target of the wrong type fails with ClassCastException inside invoke.
     */
    public final Object target;
    /**
     * Holds the attempt number for kind 0, the line limit for kind 1, and the value passed to
     * recordSync for other kinds.
     */
    public final int token;

    /**
     * Arguments come in the order token, kind, target, while the StringBuilder constructor below
     * always sets kind to 1.
     */
    public ConfigCallbackLambda(int token, int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.token = token;
    }

    public ConfigCallbackLambda(int token, StringBuilder sb) {
        super(1);
        this.kind = 1;
        this.token = token;
        this.target = sb;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PurchaseResult error = (PurchaseResult) obj;
                Intrinsics.checkNotNullParameter(error, "error");
                // An error from an attempt that is no longer the latest is dropped without
                // logging.
                if (((ConfigRepository) this.target).isLatestAttempt(this.token)) {
                    BillingLogs.logError(error);
                }
                return Unit.INSTANCE;
            case 1:
                Sequence lines = (Sequence) obj;
                Intrinsics.checkNotNullParameter(lines, "sequence");
                int limit = this.token;
                // A negative limit is rejected, and zero appends no line.
                if (limit < 0) {
                    throw new IllegalArgumentException(HashCombiner.format(limit, "Requested element count ", " is less than zero.").toString());
                }
                // For token 2 and lines a, b, c, the builder receives a, newline, b, newline,
                // because each appended line, the last one included, is followed by a newline.
                lines = lines instanceof DropTakeSequence ? ((DropTakeSequence) lines).take(limit) : new TakeSequence(lines, limit);
                StringBuilder sb = (StringBuilder) this.target;
                Iterator it = lines.iterator();
                while (it.hasNext()) {
                    String next = (String) it.next();
                    sb.append(next);
                    sb.append("\n");
                }
                return Unit.INSTANCE;
            default:
                JSONObject json = (JSONObject) obj;
                KeyParams keyParams = (KeyParams) this.target;
                Intrinsics.checkNotNullParameter(json, "it");
                LogLevel logLevel = LogLevel.VERBOSE;
                Logger2 logHandler = BillingLogs.logHandler;
                // The message is built and sent only when the configured level is VERBOSE or
                // earlier in LogLevel's order.
                if (LogConfig.logLevel.compareTo(logLevel) <= 0) {
                    logHandler.verbose("[Purchases] - " + logLevel.name(), "Synced diagnostics file successfully.");
                }
                ((SharedPreferences) ((Lazy) ((LazyPrefsHolder) keyParams.prefsHolder).lazyPrefs).getValue()).edit().remove("consecutive_failures_count").apply();
                ((DiagnosticsSyncer) keyParams.syncer).recordSync(this.token);
                ((AtomicBoolean) keyParams.inProgress).set(false);
                // The stored consecutive_failures_count has been removed and the sync recorded
                // with token before inProgress is cleared, so the flag drops only after both
                // steps.
                return Unit.INSTANCE;
        }
    }
}
