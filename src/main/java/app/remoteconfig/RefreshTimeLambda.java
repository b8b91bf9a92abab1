/*
 * Handles the three-argument result of a remote config fetch: response body, request time and
 * headers. A result is ignored unless attempt equals the repository's current attemptCounter
 * value. For a current result, a missing request time is warned about, and work moves to a
 * coroutine on the repository's scope. A null body is treated as not modified and goes to
 * CoroutineTask; a real body goes to ResponseParseCoroutine along with the cached state.
 */
package app.remoteconfig;

import java.util.Date;

import app.billing.HashCombiner;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import coroutines.Coroutines;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import network.BillingLogs;
import network.LogConfig;
import purchases.LogLevel;
import purchases.Logger2;
import purchases.ResponseHeaders;
import storage.RawConfigResponse;

public final class RefreshTimeLambda extends Lambda implements Function3 {
    public final int attempt;
    public final ConfigRepository store;
    public final PersistedRemoteConfigState cached;

    public RefreshTimeLambda(ConfigRepository configRepository, int attempt, PersistedRemoteConfigState persistedRemoteConfigState) {
        super(3);
        this.store = configRepository;
        this.attempt = attempt;
        this.cached = persistedRemoteConfigState;
    }

    @Override
    public final Object invoke(Object p0, Object obj, Object p2) {
        RawConfigResponse rawConfigResponse = (RawConfigResponse) p0;
        Date date = (Date) obj;
        ResponseHeaders responseHeaders = (ResponseHeaders) p2;
        // The headers must be non-null, although nothing else here reads them.
        Intrinsics.checkNotNullParameter(responseHeaders, "<anonymous parameter 2>");
        ConfigRepository configRepository = this.store;
        CoroutineScope coroutineScope = configRepository.scope;
        // If the counter has moved on, a newer attempt exists, so this result is dropped without
        // any log.
        if (configRepository.attemptCounter.get() == this.attempt) {
            // A null date only triggers the warning and does not stop processing, because the same
            // possibly null date is still handed to the launched coroutine.
            if (date == null) {
                LogLevel logLevel = LogLevel.WARN;
                Logger2 logHandler = BillingLogs.logHandler;
                if (LogConfig.logLevel.compareTo(logLevel) <= 0) {
                    logHandler.warn("[Purchases] - " + logLevel.name(), "Remote config response carried no X-RevenueCat-Request-Time header. Keeping the previous refresh time; the server cannot see how fresh this client's configuration is.");
                }
            }
            if (rawConfigResponse == null) {
                LogLevel logLevel = LogLevel.DEBUG;
                Logger2 logHandler = BillingLogs.logHandler;
                if (LogConfig.logLevel.compareTo(logLevel) <= 0) {
                    HashCombiner.logPrefixed(logLevel, new StringBuilder("[Purchases] - "), logHandler, "Remote config unchanged (204 Not Modified).");
                }
                // The attempt number and date go to the coroutine; no body exists in this branch.
                Coroutines.launch(coroutineScope, new CoroutineTask(configRepository, this.attempt, date, null, 2));
            } else {
                Coroutines.launch(coroutineScope, new ResponseParseCoroutine(rawConfigResponse, configRepository, this.attempt, this.cached, date, null));
            }
        }
        return Unit.INSTANCE;
    }
}
