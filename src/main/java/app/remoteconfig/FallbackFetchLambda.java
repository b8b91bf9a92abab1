/*
 * Failure handler for the main remote config request, deciding between reporting the error and
 * trying a fallback URL once. The fallback is tried only when the failure behavior is
 * SHOULD_RETRY, no cached state exists and the token is still the current attempt. The fallback
 * request reuses the fields mask and cache-bypass flag. Its result goes to a ResponseHandler on
 * success or to a kind-0 ConfigCallbackLambda on failure, both bound to the same token.
 */
package app.remoteconfig;

import java.net.URL;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import network.BillingLogs;
import network.FailureBehavior;
import network.FetchClient;
import network.FetchTask;
import network.LogConfig;
import network.RequestPayload;
import network.RetryPolicies;
import network.RetryPolicy;
import purchases.LogLevel;
import purchases.Logger2;
import purchases.PurchaseResult;
import purchases.ResponseInfo;
import remotedata.RequestBody;

public final class FallbackFetchLambda extends Lambda implements Function2 {
    public final boolean bypassCache;
    public final PersistedRemoteConfigState cached;
    public final String fieldsMask;
    public final ConfigRepository store;
    public final int token;

    public FallbackFetchLambda(ConfigRepository store, int token, boolean bypassCache, String fieldsMask, PersistedRemoteConfigState persistedRemoteConfigState) {
        super(2);
        this.store = store;
        this.token = token;
        this.bypassCache = bypassCache;
        this.fieldsMask = fieldsMask;
        this.cached = persistedRemoteConfigState;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        PurchaseResult error = (PurchaseResult) p0;
        FailureBehavior behavior = (FailureBehavior) p1;
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(behavior, "behavior");
        ConfigRepository configRepository = this.store;
        // When cached state is present, any failure is only logged, whatever the behavior says.
        if (behavior != FailureBehavior.SHOULD_RETRY || this.cached != null) {
            if (configRepository.isLatestAttempt(this.token)) {
                BillingLogs.logError(error);
            }
        } else if (configRepository.attemptCounter.get() == this.token) {
            LogLevel logLevel = LogLevel.VERBOSE;
            Logger2 logHandler = BillingLogs.logHandler;
            if (LogConfig.logLevel.compareTo(logLevel) <= 0) {
                logHandler.verbose("[Purchases] - " + logLevel.name(), "Main remote config request failed with no cached config; trying the fallback endpoint.");
            }
            FetchClient fetchClient = configRepository.client;
            ResponseHandler handler = new ResponseHandler(configRepository, this.token);
            // Fallback failures go to this error callback rather than back into this lambda, so at
            // most one fallback request follows each main failure.
            ConfigCallbackLambda callback = new ConfigCallbackLambda(this.token, 0, configRepository);
            fetchClient.getClass();
            // Only the first fallback URL is tried.
            URL url = CollectionsKt.firstOrNull(fetchClient.config.fallbackUrls);
            if (url == null) {
                // With no URL, an UnknownError result is logged and handed to the same error
                // callback that a failed fallback request would reach.
                PurchaseResult purchaseResult = new PurchaseResult(ResponseInfo.UnknownError, "No fallback base URL configured for remote config.");
                BillingLogs.logError(purchaseResult);
                callback.invoke(purchaseResult);
            } else {
                RequestBody requestBody = new RequestBody(this.fieldsMask);
                // The payload carries the body's JSON, rendered with toJson(false), as bytes,
                // together with the bypassCache flag.
                RequestPayload requestPayload = new RequestPayload(StringsKt.encodeToByteArray(requestBody.toJson(false)), this.bypassCache);
                FetchTask task = new FetchTask(fetchClient, url, requestBody, requestPayload, 0);
                // Enqueueing holds the client's monitor, which serializes it with any other code
                // that synchronizes on fetchClient.
                synchronized (fetchClient) {
                    RetryPolicy.Companion.getClass();
                    // The retry policy is chosen from bypassCache alone.
                    RetryPolicy create = RetryPolicies.create(this.bypassCache);
                    fetchClient.enqueue(fetchClient.executor, task, fetchClient.dispatcher, requestPayload, new Pair(handler, callback), create);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
