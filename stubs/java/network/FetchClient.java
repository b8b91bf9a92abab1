// Stand-in for RevenueCat's backend client: enqueue runs a request against the RevenueCat backend stand-in on executor and hands the outcome to the callback pair on dispatcher (raw body, request time and headers, or the decoded ConfigResponse; a PurchaseResult with its FailureBehavior on failure).
package network;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.Executor;

import app.billing.support.JsonFormat;
import app.remoteconfig.ConfigResponse;
import kotlin.Pair;
import purchases.PurchaseResult;
import purchases.ResponseHeaders;
import storage.RawConfigResponse;

public final class FetchClient {
    public final FetchConfig config;
    public final Executor executor;
    public final Executor dispatcher;
    public final RevenueCatBackend backend;

    public FetchClient(FetchConfig config, RevenueCatBackend backend, Executor executor, Executor dispatcher) {
        this.config = config;
        this.backend = backend;
        this.executor = executor;
        this.dispatcher = dispatcher;
    }

    public void enqueue(Executor executor, FetchTask task, Executor dispatcher, RequestPayload payload, Pair callbacks, RetryPolicy retryPolicy) {
        executor.execute(() -> {
            RevenueCatBackend.Answer answer;
            try {
                answer = this.backend.request(task.url, payload.bytes);
            } catch (IOException e) {
                dispatcher.execute(() -> fail(callbacks.getSecond(), new PurchaseResult(core.ResponseInfo.NetworkError, e.getMessage()), FailureBehavior.SHOULD_RETRY));
                return;
            }
            dispatcher.execute(() -> deliver(answer, callbacks));
        });
    }

    private static void deliver(RevenueCatBackend.Answer answer, Pair callbacks) {
        if (answer.status >= 400) {
            fail(callbacks.getSecond(), new PurchaseResult(answer.status >= 500 ? core.ResponseInfo.UnknownError : core.ResponseInfo.NetworkError,
                    "HTTP " + answer.status), answer.status >= 500 ? FailureBehavior.SHOULD_RETRY : FailureBehavior.SHOULD_NOT_RETRY);
            return;
        }
        boolean notModified = answer.status == 204 || answer.status == 304;
        if (callbacks.getFirst() instanceof kotlin.jvm.functions.Function3) {
            Date date = answer.requestTime == null ? null : new Date(answer.requestTime);
            ((kotlin.jvm.functions.Function3) callbacks.getFirst()).invoke(notModified ? null : new RawConfigResponse(answer.body), date, new ResponseHeaders(date));
            return;
        }
        ConfigResponse response;
        try {
            response = (ConfigResponse) JsonFormat.json.decodeFromString(ConfigResponse.Companion.serializer(), new String(answer.body, java.nio.charset.StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            fail(callbacks.getSecond(), new PurchaseResult(core.ResponseInfo.UnknownError, e.getMessage()), FailureBehavior.SHOULD_NOT_RETRY);
            return;
        }
        ((kotlin.jvm.functions.Function2) callbacks.getFirst()).invoke(response, k7.UnitArgument.INSTANCE);
    }

    private static void fail(Object onError, PurchaseResult error, FailureBehavior behavior) {
        if (onError instanceof kotlin.jvm.functions.Function2) {
            ((kotlin.jvm.functions.Function2) onError).invoke(error, behavior);
        } else {
            ((kotlin.jvm.functions.Function1) onError).invoke(error);
        }
    }
}
