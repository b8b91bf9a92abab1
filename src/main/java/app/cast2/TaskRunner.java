/*
 * TaskRunner is one callable object that serves several roles: it keeps a kind code and three
 * untyped slots, and each interface method casts those slots to the types it expects.
 * dispatchRequest sends a request through a service context and forwards the result to an optional
 * ResultReceiver. apply posts work onto the context's Handler and hands back a pending response.
 * handlePurchases reports and forwards a purchase-history answer at most once. storeEvent logs an
 * event and persists it by running a kind 5 TaskRunner through the store's transaction.
 * applyTransaction then does the storage work: kind 5 inserts an event, kind 6 reads events back
 * from a cursor, and any other kind builds a store metrics snapshot.
 */
package app.cast2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.util.Base64;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import core.ErrorWrapper2;

import listeners.Callback;

/**
 * Shared task object; {@code kind} selects the branch taken by the methods that serve several callers.
 */
public final class TaskRunner implements androidx.media3.common.util.Consumer, futures.RequestSink, sync.Storable, com.google.common.util.concurrent.AsyncFunction, persistence.TransactionBody, selection.ItemBuilder, billing.PurchaseListener {
    /**
     * Picks the branch in apply and applyTransaction. The four-argument constructor sets it from
     * its caller, and the service constructor fixes it to 0.
     */
    public final int kind;
    /**
     * Slots typed only as Object. Each method casts them to its own expected types, so a
     * TaskRunner built for one role fails with ClassCastException if it is used through a
     * different interface method.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /** The custom command that dispatchRequest hands to the session; only the service constructor sets it. */
    public SessionCommand command;

    /**
     * Keeps the holder, the extras and the receiver in that slot order, and the command beside
     * them, which dispatchRequest reads back.
     */
    public TaskRunner(ServiceHolder serviceHolder, SessionCommand command, Bundle extras, ResultReceiver receiver) {
        this.kind = 0;
        this.first = serviceHolder;
        this.second = extras;
        this.third = receiver;
        this.command = command;
    }

    @Override
    public void accept(Object target) {
        // Casts the slots without checking kind, so only an instance built with a holder, a job
        // and a listener in slots one to three can serve accept. The target receives the holder's
        // count together with the job and the listener.
        app.util.MultiTypeHolder holder = (app.util.MultiTypeHolder) this.first;
        androidx.media3.exoplayer.source.LoadEventInfo job = (androidx.media3.exoplayer.source.LoadEventInfo) this.second;
        androidx.media3.exoplayer.source.MediaLoadData listener = (androidx.media3.exoplayer.source.MediaLoadData) this.third;
        ((mediasource.MediaEventListener) target).onMediaEvent(holder.count, job, listener);
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture apply(Object source) {
        // Kind 1 expects a SessionItem as source and a ModeHandler in the third slot. Every other
        // kind expects a List and a ServiceConfig. Both paths post work onto the context's Handler
        // and return a SettableResponse.
        int kind = this.kind;
        switch (kind) {
            case 1: {
                ServiceContext context = (ServiceContext) this.first;
                ServiceRequest controller = (ServiceRequest) this.second;
                ModeHandler task = (ModeHandler) this.third;
                SessionItem item = (SessionItem) source;
                // The work is posted to the context's own Handler, so it runs wherever that
                // Handler's looper runs and not on the caller's stack.
                Handler handler = context.handler;
                androidx.emoji2.text.l_2 completion = new androidx.emoji2.text.l_2(context, task, item, 11);
                // Wraps the request together with a completion object built from the context, the
                // ModeHandler and the incoming item, so the posted work has everything it needs
                // without reading this TaskRunner again.
                tasks.ResultRunnable resultRunnable = new tasks.ResultRunnable(context, controller, completion);
                SessionEvent resultEvent = new SessionEvent(0);
                // The caller gets this response straight after posting, so anything it chains on
                // the response waits for the posted runnable that receives the response.
                futures.SettableResponse response = new futures.SettableResponse();
                app.mediacommon.MediaUtil.post(handler, new androidx.emoji2.text.l_2(response, resultRunnable, resultEvent, 2));
                return response;
            }
            default: {
                // Same shape as kind 1, except the completion object is built from the config, the
                // request and the incoming list.
                ServiceContext context = (ServiceContext) this.first;
                ServiceRequest controller = (ServiceRequest) this.second;
                ServiceConfig config = (ServiceConfig) this.third;
                List list = (List) source;
                Handler handler = context.handler;
                com.getcapacitor.a_2 completion = new com.getcapacitor.a_2(context, config, controller, list, 7);
                tasks.ResultRunnable resultRunnable = new tasks.ResultRunnable(context, controller, completion);
                SessionEvent resultEvent = new SessionEvent(0);
                futures.SettableResponse settableResponse = new futures.SettableResponse();
                app.mediacommon.MediaUtil.post(handler, new androidx.emoji2.text.l_2(settableResponse, resultRunnable, resultEvent, 2));
                return settableResponse;
            }
        }
    }

    @Override
    public void dispatchRequest(ServiceRequest controller) {
        // Slots as set by the service constructor: the holder, the optional extras and the
        // optional receiver.
        ServiceHolder holder = (ServiceHolder)this.first;
        Bundle extras = (Bundle)this.second;
        ResultReceiver receiver = (ResultReceiver)this.third;
        ServiceContext context = holder.context;
        // Null extras fall back to the shared empty Bundle.
        Bundle bundle = extras != null ? extras : Bundle.EMPTY;
        // The request goes through the holder's ServiceContext with the command and the extras,
        // and the returned future is the only handle on its outcome.
        com.google.common.util.concurrent.ListenableFuture response = context.dispatch(controller, this.command, bundle);
        // A null receiver means nobody wants the result, so the future is left without a listener.
        // Otherwise a ResultRunnable tagged 21 passes the future's outcome to the receiver through
        // the direct executor.
        if (receiver != null) {
            response.addListener(new tasks.ResultRunnable(21, response, receiver), com.google.common.util.concurrent.MoreExecutors.directExecutor());
        }
    }

    @Override
    public void handlePurchases(app.billing.BillingResult billingResult, List activePurchases) {
        // Both arguments are checked first, so a null list fails here before the once-only flag is
        // touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activePurchases, "activePurchases");

        // Slots hold the shared once-only flag, the holder of the pending query and the Date taken
        // when the query started, which feeds the response time below.
        AtomicBoolean alreadyEmitted = (AtomicBoolean) first;
        history.PurchaseHolder purchaseHolder = (history.PurchaseHolder) second;
        history.PurchaseData purchaseData = (history.PurchaseData) purchaseHolder.data;
        Date startDate = (Date) third;

        // getAndSet flips the flag and returns its old value in one atomic step, so when the
        // callback fires twice, only the first call reaches the reporting code. For example, the
        // first call sees false and goes on, while a second call sees true and only logs.
        if (alreadyEmitted.getAndSet(true)) {
            logs.BillingErrorCode errorCode = logs.BillingErrorCode.GOOGLE_ERROR;
            ErrorWrapper2 errorMessage = new ErrorWrapper2(errorCode, billingResult, 6);
            // CASES maps the error code's ordinal to a case number that picks the log level. A
            // non-error case writes only when the configured level compares at or below the
            // message level, while error cases always write.
            switch (logs.BillingLogMappings.CASES[errorCode.ordinal()]) {
                case 1: {
                    core.LogLevel level = core.LogLevel.DEBUG;
                    core.LogHandler handler = logs.BillingLogs.logHandler;
                    if (logs.LogConfig.logLevel.compareTo(level) <= 0) {
                        // The tag is the "[Purchases] - " prefix passed through LogText.withLevel
                        // for the chosen level, and the message text comes from invoking the
                        // wrapper.
                        handler.debug(billing.LogText.withLevel(level, new StringBuilder("[Purchases] - ")), (String) errorMessage.invoke());
                    }
                    break;
                }
                case 2:
                    logs.BillingLogs.logHandler.error((String) errorMessage.invoke(), null);
                    return;
                case 3: {
                    core.LogLevel level = core.LogLevel.WARN;
                    core.LogHandler handler = logs.BillingLogs.logHandler;
                    if (logs.LogConfig.logLevel.compareTo(level) <= 0) {
                        handler.warn(billing.LogText.withLevel(level, new StringBuilder("[Purchases] - ")), (String) errorMessage.invoke());
                        return;
                    }
                    break;
                }
                case 4: {
                    core.LogLevel level = core.LogLevel.INFO;
                    core.LogHandler handler = logs.BillingLogs.logHandler;
                    if (logs.LogConfig.logLevel.compareTo(level) <= 0) {
                        handler.info(billing.LogText.withLevel(level, new StringBuilder("[Purchases] - ")), (String) errorMessage.invoke());
                        return;
                    }
                    break;
                }
                case 5: {
                    core.LogLevel level = core.LogLevel.DEBUG;
                    core.LogHandler handler = logs.BillingLogs.logHandler;
                    if (logs.LogConfig.logLevel.compareTo(level) <= 0) {
                        handler.debug(billing.LogText.withLevel(level, new StringBuilder("[Purchases] - ")), (String) errorMessage.invoke());
                        return;
                    }
                    break;
                }
                case 6:
                    logs.BillingLogs.logHandler.error((String) errorMessage.invoke(), null);
                    return;
                case 7: {
                    core.LogLevel level = core.LogLevel.INFO;
                    core.LogHandler handler = logs.BillingLogs.logHandler;
                    if (logs.LogConfig.logLevel.compareTo(level) <= 0) {
                        handler.info(billing.LogText.withLevel(level, new StringBuilder("[Purchases] - ")), (String) errorMessage.invoke());
                        return;
                    }
                    break;
                }
                case 8: {
                    core.LogLevel level = core.LogLevel.DEBUG;
                    core.LogHandler handler = logs.BillingLogs.logHandler;
                    if (logs.LogConfig.logLevel.compareTo(level) <= 0) {
                        handler.debug(billing.LogText.withLevel(level, new StringBuilder("[Purchases] - ")), (String) errorMessage.invoke());
                        return;
                    }
                    break;
                }
                case 9: {
                    core.LogLevel level = core.LogLevel.DEBUG;
                    core.LogHandler handler = logs.BillingLogs.logHandler;
                    if (logs.LogConfig.logLevel.compareTo(level) <= 0) {
                        handler.debug(billing.LogText.withLevel(level, new StringBuilder("[Purchases] - ")), (String) errorMessage.invoke());
                        return;
                    }
                    break;
                }
                case 10: {
                    core.LogLevel level = core.LogLevel.WARN;
                    core.LogHandler handler = logs.BillingLogs.logHandler;
                    if (logs.LogConfig.logLevel.compareTo(level) <= 0) {
                        handler.warn(billing.LogText.withLevel(level, new StringBuilder("[Purchases] - ")), (String) errorMessage.invoke());
                        return;
                    }
                    break;
                }
                case 11: {
                    core.LogLevel level = core.LogLevel.WARN;
                    core.LogHandler handler = logs.BillingLogs.logHandler;
                    if (logs.LogConfig.logLevel.compareTo(level) <= 0) {
                        handler.warn(billing.LogText.withLevel(level, new StringBuilder("[Purchases] - ")), (String) errorMessage.invoke());
                        return;
                    }
                    break;
                }
                case 12:
                    logs.BillingLogs.logHandler.error((String) errorMessage.invoke(), null);
                    return;
                case 13: {
                    core.LogLevel level = core.LogLevel.WARN;
                    core.LogHandler handler = logs.BillingLogs.logHandler;
                    if (logs.LogConfig.logLevel.compareTo(level) <= 0) {
                        handler.warn(billing.LogText.withLevel(level, new StringBuilder("[Purchases] - ")), (String) errorMessage.invoke());
                        return;
                    }
                    break;
                }
                case 14:
                    logs.BillingLogs.logHandler.error((String) errorMessage.invoke(), null);
                    return;
                default:
                    break;
            }
            // Every path of a repeated call ends here, so a repeat never fires the callback, logs
            // per purchase or sends records.
            return;
        }

        String productType = purchaseData.productType;

        // The diagnostics callback is optional. Without it no timing event is sent, but logging
        // and sending still go ahead.
        Callback callback = purchaseData.callback;
        if (callback != null) {
            kotlin.Pair[] pairs = new kotlin.Pair[4];
            int billingResponseCode = billingResult.responseCode;
            String debugMessage = billingResult.debugMessage;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(debugMessage, "billingResult.debugMessage");
            purchaseData.source.getClass();
            // Response time runs from the Date stored in the third slot to now. If the query
            // started at 10 000 ms and this runs at 10 250 ms, the value is 250.
            long responseTimeMillis = logs.BillingLogs.elapsedMillis(startDate, new Date());
            diagnostics.DiagnosticEvent event = diagnostics.DiagnosticEvent.GOOGLE_QUERY_PURCHASE_HISTORY_REQUEST;
            // The four pairs become the event's parameter map: the queried product type, the
            // numeric billing response code, the debug message and the response time in
            // milliseconds.
            kotlin.Pair<String, String> keyValuePair = new kotlin.Pair<String, String>("product_type_queried", productType);
            pairs[0] = keyValuePair;
            kotlin.Pair<String, Integer> keyValuePair2 = new kotlin.Pair<String, Integer>("billing_response_code", billingResponseCode);
            pairs[1] = keyValuePair2;
            kotlin.Pair<String, String> debugPair = new kotlin.Pair<String, String>("billing_debug_message", debugMessage);
            pairs[2] = debugPair;
            kotlin.Pair<String, Long> keyValuePair3 = new kotlin.Pair<String, Long>("response_time_millis", time.TimeUtil.toMillis(responseTimeMillis));
            pairs[3] = keyValuePair3;
            callback.onEvent(event, kotlin.collections.MapsKt.mapOf(pairs));
        }

        kotlin.Unit unit;
        // An empty list leaves unit null, which picks the debug log below. A non-empty list logs
        // each purchase and sets unit to Unit.INSTANCE.
        if (activePurchases.isEmpty()) {
            unit = null;
        } else {
            for (Object element : activePurchases) {
                Purchase purchase = (Purchase) element;
                logs.BillingErrorCode successCode = logs.BillingErrorCode.RC_PURCHASE_SUCCESS;
                // Each purchase gets its own success message, built before the level check. Cases
                // that log at debug set handler, tag and text and break to the shared debug call
                // below, while every other case logs inside the switch and continues.
                messages.PurchaseMessage message = new messages.PurchaseMessage(successCode, purchase, 1);
                core.LogHandler handler;
                String tag;
                String text;
                switch (logs.BillingLogMappings.CASES[successCode.ordinal()]) {
                    case 1: {
                        core.LogLevel level = core.LogLevel.DEBUG;
                        handler = logs.BillingLogs.logHandler;
                        if (logs.LogConfig.logLevel.compareTo(level) <= 0) {
                            tag = billing.LogText.withLevel(level, new StringBuilder("[Purchases] - "));
                            text = (String) message.invoke();
                            break;
                        }
                        continue;
                    }
                    case 2:
                        logs.BillingLogs.logHandler.error((String) message.invoke(), null);
                        continue;
                    case 3: {
                        core.LogLevel level = core.LogLevel.WARN;
                        core.LogHandler logHandler = logs.BillingLogs.logHandler;
                        if (logs.LogConfig.logLevel.compareTo(level) <= 0) {
                            logHandler.warn(billing.LogText.withLevel(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                        }
                        continue;
                    }
                    case 4: {
                        core.LogLevel level = core.LogLevel.INFO;
                        core.LogHandler logHandler = logs.BillingLogs.logHandler;
                        if (logs.LogConfig.logLevel.compareTo(level) <= 0) {
                            logHandler.info(billing.LogText.withLevel(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                        }
                        continue;
                    }
                    case 5: {
                        core.LogLevel level = core.LogLevel.DEBUG;
                        handler = logs.BillingLogs.logHandler;
                        if (logs.LogConfig.logLevel.compareTo(level) <= 0) {
                            tag = billing.LogText.withLevel(level, new StringBuilder("[Purchases] - "));
                            text = (String) message.invoke();
                            break;
                        }
                        continue;
                    }
                    case 6:
                        logs.BillingLogs.logHandler.error((String) message.invoke(), null);
                        continue;
                    case 7: {
                        core.LogLevel level = core.LogLevel.INFO;
                        core.LogHandler logHandler = logs.BillingLogs.logHandler;
                        if (logs.LogConfig.logLevel.compareTo(level) <= 0) {
                            logHandler.info(billing.LogText.withLevel(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                        }
                        continue;
                    }
                    case 8: {
                        core.LogLevel level = core.LogLevel.DEBUG;
                        handler = logs.BillingLogs.logHandler;
                        if (logs.LogConfig.logLevel.compareTo(level) <= 0) {
                            tag = billing.LogText.withLevel(level, new StringBuilder("[Purchases] - "));
                            text = (String) message.invoke();
                            break;
                        }
                        continue;
                    }
                    case 9: {
                        core.LogLevel level = core.LogLevel.DEBUG;
                        handler = logs.BillingLogs.logHandler;
                        if (logs.LogConfig.logLevel.compareTo(level) <= 0) {
                            tag = billing.LogText.withLevel(level, new StringBuilder("[Purchases] - "));
                            text = (String) message.invoke();
                            break;
                        }
                        continue;
                    }
                    case 10: {
                        core.LogLevel level = core.LogLevel.WARN;
                        core.LogHandler logHandler = logs.BillingLogs.logHandler;
                        if (logs.LogConfig.logLevel.compareTo(level) <= 0) {
                            logHandler.warn(billing.LogText.withLevel(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                        }
                        continue;
                    }
                    case 11: {
                        core.LogLevel level = core.LogLevel.WARN;
                        core.LogHandler logHandler = logs.BillingLogs.logHandler;
                        if (logs.LogConfig.logLevel.compareTo(level) <= 0) {
                            logHandler.warn(billing.LogText.withLevel(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                        }
                        continue;
                    }
                    case 12:
                        logs.BillingLogs.logHandler.error((String) message.invoke(), null);
                        continue;
                    case 13: {
                        core.LogLevel level = core.LogLevel.WARN;
                        core.LogHandler logHandler = logs.BillingLogs.logHandler;
                        if (logs.LogConfig.logLevel.compareTo(level) <= 0) {
                            logHandler.warn(billing.LogText.withLevel(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                        }
                        continue;
                    }
                    case 14:
                        logs.BillingLogs.logHandler.error((String) message.invoke(), null);
                        continue;
                    default:
                        continue;
                }
                // Only reached from the debug cases that passed the level check, so tag and text
                // are always assigned here.
                handler.debug(tag, text);
            }
            unit = kotlin.Unit.INSTANCE;
        }
        // Logs the empty-result notice at whichever level CASES assigns to the DEBUG code. Unlike
        // the loop, every case here breaks, so control always goes on to build records.
        if (unit == null) {
            logs.BillingErrorCode debugCode = logs.BillingErrorCode.DEBUG;
            notices.BillingMessage emptyMessage = new notices.BillingMessage(debugCode, 22);
            switch (logs.BillingLogMappings.CASES[debugCode.ordinal()]) {
                case 1: {
                    core.LogLevel level = core.LogLevel.DEBUG;
                    core.LogHandler handler = logs.BillingLogs.logHandler;
                    if (logs.LogConfig.logLevel.compareTo(level) <= 0) {
                        handler.debug(billing.LogText.withLevel(level, new StringBuilder("[Purchases] - ")), (String) emptyMessage.invoke());
                    }
                    break;
                }
                case 2:
                    logs.BillingLogs.logHandler.error((String) emptyMessage.invoke(), null);
                    break;
                case 3: {
                    core.LogLevel level = core.LogLevel.WARN;
                    core.LogHandler handler = logs.BillingLogs.logHandler;
                    if (logs.LogConfig.logLevel.compareTo(level) <= 0) {
                        handler.warn(billing.LogText.withLevel(level, new StringBuilder("[Purchases] - ")), (String) emptyMessage.invoke());
                    }
                    break;
                }
                case 4: {
                    core.LogLevel level = core.LogLevel.INFO;
                    core.LogHandler handler = logs.BillingLogs.logHandler;
                    if (logs.LogConfig.logLevel.compareTo(level) <= 0) {
                        handler.info(billing.LogText.withLevel(level, new StringBuilder("[Purchases] - ")), (String) emptyMessage.invoke());
                    }
                    break;
                }
                case 5: {
                    core.LogLevel level = core.LogLevel.DEBUG;
                    core.LogHandler handler = logs.BillingLogs.logHandler;
                    if (logs.LogConfig.logLevel.compareTo(level) <= 0) {
                        handler.debug(billing.LogText.withLevel(level, new StringBuilder("[Purchases] - ")), (String) emptyMessage.invoke());
                    }
                    break;
                }
                case 6:
                    logs.BillingLogs.logHandler.error((String) emptyMessage.invoke(), null);
                    break;
                case 7: {
                    core.LogLevel level = core.LogLevel.INFO;
                    core.LogHandler handler = logs.BillingLogs.logHandler;
                    if (logs.LogConfig.logLevel.compareTo(level) <= 0) {
                        handler.info(billing.LogText.withLevel(level, new StringBuilder("[Purchases] - ")), (String) emptyMessage.invoke());
                    }
                    break;
                }
                case 8: {
                    core.LogLevel level = core.LogLevel.DEBUG;
                    core.LogHandler handler = logs.BillingLogs.logHandler;
                    if (logs.LogConfig.logLevel.compareTo(level) <= 0) {
                        handler.debug(billing.LogText.withLevel(level, new StringBuilder("[Purchases] - ")), (String) emptyMessage.invoke());
                    }
                    break;
                }
                case 9: {
                    core.LogLevel level = core.LogLevel.DEBUG;
                    core.LogHandler handler = logs.BillingLogs.logHandler;
                    if (logs.LogConfig.logLevel.compareTo(level) <= 0) {
                        handler.debug(billing.LogText.withLevel(level, new StringBuilder("[Purchases] - ")), (String) emptyMessage.invoke());
                    }
                    break;
                }
                case 10: {
                    core.LogLevel level = core.LogLevel.WARN;
                    core.LogHandler handler = logs.BillingLogs.logHandler;
                    if (logs.LogConfig.logLevel.compareTo(level) <= 0) {
                        handler.warn(billing.LogText.withLevel(level, new StringBuilder("[Purchases] - ")), (String) emptyMessage.invoke());
                    }
                    break;
                }
                case 11: {
                    core.LogLevel level = core.LogLevel.WARN;
                    core.LogHandler handler = logs.BillingLogs.logHandler;
                    if (logs.LogConfig.logLevel.compareTo(level) <= 0) {
                        handler.warn(billing.LogText.withLevel(level, new StringBuilder("[Purchases] - ")), (String) emptyMessage.invoke());
                    }
                    break;
                }
                case 12:
                    logs.BillingLogs.logHandler.error((String) emptyMessage.invoke(), null);
                    break;
                case 13: {
                    core.LogLevel level = core.LogLevel.WARN;
                    core.LogHandler handler = logs.BillingLogs.logHandler;
                    if (logs.LogConfig.logLevel.compareTo(level) <= 0) {
                        handler.warn(billing.LogText.withLevel(level, new StringBuilder("[Purchases] - ")), (String) emptyMessage.invoke());
                    }
                    break;
                }
                case 14:
                    logs.BillingLogs.logHandler.error((String) emptyMessage.invoke(), null);
                    break;
                default:
                    break;
            }
        }

        // Sized from the purchase list, with 10 passed to withCapacity. The loop adds one record
        // per purchase in list order, so an empty list yields an empty record list that is still
        // sent.
        ArrayList eventDataList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(activePurchases, 10));
        for (Purchase it : (List<Purchase>) activePurchases) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
            eventDataList.add(
                    conversions.PurchaseRecord.create(it, mapping.MathUtils.toProductType(purchaseData.productType), null, null, null, null)
            );
        }
        // Sent once per accepted callback with the original billing result, so the receiver sees
        // the response code even when no purchases came back.
        history.EventSender.send(purchaseHolder, billingResult, eventDataList, null, 12);
    }

    @Override
    public Object storeEvent() {
        // Slots hold the dispatcher that owns the store and scheduler, the header naming the
        // backend and priority, and the message to persist.
        scheduling.Dispatcher dispatcher = (scheduling.Dispatcher) this.first;
        transportdata.RequestHeader requestHeader = (transportdata.RequestHeader) this.second;
        transportdata.RequestMessage requestMessage = (transportdata.RequestMessage) this.third;
        persistence.EventStore store = (persistence.EventStore) dispatcher.store;
        store.getClass();
        formats.Priority priority = requestHeader.priority;
        String transportName = requestMessage.transportName;
        String backendName = requestHeader.backendName;

        String tag = app.media.AppMediaUtils.buildLogTag("SQLiteEventStore");
        // The message string is only built when debug logging is enabled
        // for this tag.
        if (Log.isLoggable(tag, Log.DEBUG)) {
            StringBuilder sb = new StringBuilder("Storing event with priority=");
            sb.append(priority);
            sb.append(", name=");
            sb.append(transportName);
            sb.append(" for destination ");
            sb.append(backendName);
            Log.d(tag, sb.toString());
        }
        ((Long) store.runInTransaction(new TaskRunner(store, requestMessage, requestHeader, 5))).longValue();
        // Scheduling happens after the transaction returns, whether or not the event was stored.
        dispatcher.scheduler.schedule(requestHeader, 1, false);
        return null;
    }

    @Override
    public com.google.common.collect.ImmutableList buildItems(int rendererIndex, groups.ItemCollection group, int[] formatSupport) {
        selection.ItemSource parameters = (selection.ItemSource)this.first;
        String language = (String)this.second;
        String role = (String)this.third;
        com.google.common.collect.ImmutableList.Builder tracks = com.google.common.collect.ImmutableList.builder();
        for (int trackIndex = 0; trackIndex < group.size; ++trackIndex) {
            selection.ItemDescriptor track = new selection.ItemDescriptor(rendererIndex, group, trackIndex, parameters, formatSupport[trackIndex], language, role);
            tracks.add(track);
        }
        return tracks.build();
    }

    /**
     * General constructor used by the other roles. The caller picks kind and slot meaning
     * together, and a mismatch shows up only when a method casts the slots.
     */
    public TaskRunner(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object applyTransaction(Object o) {
        Long event;
        int i = this.kind;
        // Used only by kind 5, as the reason recorded when the database is too large to accept the
        // event.
        metrics.DropReason reason = metrics.DropReason.CACHE_FULL;

        Object secondObj = this.second;
        Object thirdObj = this.third;
        persistence.EventStore store = (persistence.EventStore) this.first;

        switch (i) {
            case 5: {
                transportdata.RequestMessage message = (transportdata.RequestMessage) secondObj;
                transportdata.RequestBody body = message.body;
                String transport = message.transportName;
                transportdata.RequestHeader header = (transportdata.RequestHeader) thirdObj;
                SQLiteDatabase db = (SQLiteDatabase) o;
                Integer i2 = 0;

                // Database size is the page count times the page size. For example, 1 000 pages of
                // 4 096 bytes give 4 096 000 bytes, which is compared against the configured
                // maximum.
                android.database.sqlite.SQLiteStatement countStmt =
                        store.getDatabase().compileStatement("PRAGMA page_count");
                long pageCount = countStmt.simpleQueryForLong();
                android.database.sqlite.SQLiteStatement sizeStmt =
                        store.getDatabase().compileStatement("PRAGMA page_size");
                long dbSize = pageCount * sizeStmt.simpleQueryForLong();

                persistence.StoreConfig config = store.config;
                // At or above the limit the event is not written. One drop is recorded against the
                // transport name with reason CACHE_FULL, and -1 tells the caller no row was
                // created.
                if (dbSize >= config.maxStorageBytes) {
                    store.recordDrop(
                            1L,
                            reason,
                            transport);
                    return Long.valueOf(-1L);
                }

                // Events share a transport_contexts row per header. The existing row id is reused,
                // and a new row starts with next_request_ms 0 and the priority stored as its
                // numeric code.
                Long contextId = persistence.EventStore.findContextId(db, header);
                long contextIdLong;
                if (contextId != null) {
                    contextIdLong = contextId.longValue();
                } else {
                    ContentValues values = new ContentValues();
                    values.put("backend_name", header.backendName);
                    values.put("priority", Integer.valueOf(priorities.PriorityCodes.toCode(header.priority)));
                    values.put("next_request_ms", i2);
                    byte[] extras = header.extras;
                    if (extras != null) {
                        // Flag 0 is Base64.DEFAULT. Extras are stored only when present, so a null
                        // array leaves the column unset.
                        values.put("extras", Base64.encodeToString(extras, 0));
                    }
                    contextIdLong = db.insert("transport_contexts", null, values);
                }

                int payloadLimit = config.maxPayloadBytes;
                byte[] bytes = body.bytes;
                // A payload up to the limit is stored in the events row itself. A larger one
                // leaves an empty array in that row and goes to event_payloads below.
                boolean inline = bytes.length <= payloadLimit;
                ContentValues common = new ContentValues();
                common.put("context_id", Long.valueOf(contextIdLong));
                common.put("transport_name", transport);
                common.put("timestamp_ms", Long.valueOf(message.timestampMs));
                common.put("uptime_ms", Long.valueOf(message.uptimeMs));
                common.put("payload_encoding", body.encoding.name);
                common.put("code", message.code);
                common.put("num_attempts", i2);
                common.put("inline", Boolean.valueOf(inline));
                common.put("payload", inline ? bytes : new byte[0]);

                // The new row id links the chunk and metadata rows inserted next, so this insert
                // must come first.
                long eventId = db.insert("events", null, common);

                // Payloads above the limit are stored separately in numbered chunks.
                if (!inline) {
                    // Chunk count rounds up. A 2 500-byte payload with a 1 000-byte limit gives 3
                    // chunks: bytes 0 to 999, 1 000 to 1 999 and 2 000 to 2 499, numbered 1 to 3.
                    // Kind 6 reads them back in that order.
                    int totalChunks = (int) Math.ceil((double)bytes.length / payloadLimit);
                    for (int i3 = 1; i3 <= totalChunks; i3++) {
                        byte[] chunk = Arrays.copyOfRange(
                                bytes,
                                (i3 - 1) * payloadLimit,
                                Math.min(i3 * payloadLimit, bytes.length));
                        ContentValues chunkValues = new ContentValues();
                        chunkValues.put("event_id", Long.valueOf(eventId));
                        chunkValues.put("sequence_num", Integer.valueOf(i3));
                        chunkValues.put("bytes", chunk);
                        db.insert("event_payloads", null, chunkValues);
                    }
                }

                // One event_metadata row per entry, each keyed by the event id. An empty map adds
                // no rows.
                Map metadata = Collections.unmodifiableMap(message.metadata);
                Iterator entries = metadata.entrySet().iterator();
                while (entries.hasNext()) {
                    Object raw = entries.next();
                    Map.Entry entry = (Map.Entry) raw;

                    ContentValues metaValues = new ContentValues();
                    metaValues.put("event_id", Long.valueOf(eventId));
                    metaValues.put("name", (String) entry.getKey());
                    metaValues.put("value", (String) entry.getValue());
                    db.insert("event_metadata", null, metaValues);
                }

                event = Long.valueOf(eventId);
                break;
            }
            // The second slot is the list to fill and the third the header shared by every record.
            // Cursor columns are 0 id, 1 transport name, 2 event time, 3 uptime, 4 encoding, 5
            // inline payload, 6 code and 7 the inline flag.
            case 6: {
                Object records = secondObj;
                Cursor cursor = (Cursor) o;

                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    boolean inline = cursor.getInt(7) != 0;

                    builders.KeyParams builder = new builders.KeyParams();
                    builder.metadata = new HashMap();

                    String transportName = cursor.getString(1);
                    // A null transport name throws NullPointerException with this message, which
                    // stops the loop and leaves earlier records in the list.
                    Objects.requireNonNull(transportName, "Null transportName");
                    builder.transportName = transportName;

                    long eventTime = cursor.getLong(2);
                    builder.eventTime = eventTime;

                    long uptime = cursor.getLong(3);
                    builder.uptime = uptime;

                    if (inline) {
                        String encodingName = cursor.getString(4);
                        // A null encoding column falls back to the store's default encoding.
                        // Otherwise the stored name is wrapped in a new Encoding.
                        formats.Encoding encoding =
                                encodingName == null ? persistence.EventStore.DEFAULT_ENCODING : new formats.Encoding(encodingName);
                        byte[] blob = cursor.getBlob(5);
                        builder.body = new transportdata.RequestBody(encoding, blob);
                    } else {
                        String encodingName2 = cursor.getString(4);
                        formats.Encoding encoding2 = encodingName2 == null ? persistence.EventStore.DEFAULT_ENCODING : new formats.Encoding(encodingName2);

                        android.database.sqlite.SQLiteDatabase db = store.getDatabase();
                        // Rebuilds a large payload from its chunks in sequence_num order, undoing
                        // the split done by kind 5. The query goes through the store's own
                        // database handle, not the cursor.
                        Cursor payloadCursor =
                                db.query(
                                        "event_payloads",
                                        new String[]{"bytes"},
                                        "event_id = ?",
                                        new String[]{String.valueOf(id)},
                                        null,
                                        null,
                                        "sequence_num");
                        try {
                            ArrayList<byte[]> chunks = new ArrayList<>();
                            int total = 0;
                            while (payloadCursor.moveToNext()) {
                                byte[] part = payloadCursor.getBlob(0);
                                chunks.add(part);
                                total += part.length;
                            }
                            // The total is the sum of the chunk lengths, so the copy loop fills
                            // combined exactly. Chunks of 1 000, 1 000 and 500 bytes give 2 500
                            // bytes, copied at offsets 0, 1 000 and 2 000.
                            byte[] combined = new byte[total];
                            int offset = 0;
                            for (int j = 0; j < chunks.size(); j++) {
                                byte[] part = chunks.get(j);
                                System.arraycopy(part, 0, combined, offset, part.length);
                                offset += part.length;
                            }
                            builder.body = new transportdata.RequestBody(encoding2, combined);
                        } finally {
                            // Closed in finally, so a failure while reading chunks does not leave
                            // the payload cursor open.
                            payloadCursor.close();
                        }
                    }

                    // The code is optional. A null column leaves the builder's code unset instead
                    // of reading 0.
                    if (!cursor.isNull(6)) {
                        int code = cursor.getInt(6);
                        builder.code = code;
                    }

                    transportdata.RequestMessage message = builder.toRequestMessage();
                    // Each record pairs the row id with the shared header and the rebuilt message.
                    // It is appended to the caller's list, which is the only output of this
                    // branch.
                    persistence.EventRecord record = new persistence.EventRecord(id, (transportdata.RequestHeader) thirdObj, message);
                    ((ArrayList) records).add(record);
                }

                return null;
            }
            default:
                Cursor cursor2 = (Cursor) o;

                // The second slot maps source ids to their drop lists. The third is a holder whose
                // c field supplies the result list, and whose b, d and e fields are written below
                // and read back to build the StoreState.
                HashMap<String, List<metrics.DroppedEvent>> reasonsMap = (HashMap) secondObj;
                androidx.biometric.u_2 holder = (androidx.biometric.u_2) thirdObj;
                ArrayList<metrics.DroppedEvents> droppedEventsList = (ArrayList) holder.c;

                store.getClass();

                // Cursor columns are 0 source id, 1 reason code and 2 drop time in milliseconds.
                while (cursor2.moveToNext()) {
                    String sourceId = cursor2.getString(0);
                    int reasonCode = cursor2.getInt(1);
                    // Codes 0 to 6 map in order to REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL,
                    // PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD and SERVER_ERROR. Any
                    // other value gives null, handled just below.
                    metrics.DropReason dropReason =
                            reasonCode == 0
                                    ? metrics.DropReason.REASON_UNKNOWN
                                    : reasonCode == 1
                                            ? metrics.DropReason.MESSAGE_TOO_OLD
                                            : reasonCode == 2
                                                    ? metrics.DropReason.CACHE_FULL
                                                    : reasonCode == 3
                                                            ? metrics.DropReason.PAYLOAD_TOO_BIG
                                                            : reasonCode == 4
                                                                    ? metrics.DropReason.MAX_RETRIES_REACHED
                                                                    : reasonCode == 5
                                                                            ? metrics.DropReason.INVALID_PAYLOD
                                                                            : reasonCode == 6
                                                                                    ? metrics.DropReason.SERVER_ERROR
                                                                                    : null;
                    // Unknown reason codes are logged and counted as REASON_UNKNOWN.
                    if (dropReason == null) {
                        app.media.AppMediaUtils.logDebug(
                                "SQLiteEventStore",
                                "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                Integer.valueOf(reasonCode));
                        dropReason = metrics.DropReason.REASON_UNKNOWN;
                    }
                    long dropTimeMs = cursor2.getLong(2);

                    // Drops are grouped per source. The first row for a source creates its list,
                    // so three rows for one source end up in a single list of three.
                    if (!reasonsMap.containsKey(sourceId)) {
                        reasonsMap.put(sourceId, new ArrayList<>());
                    }
                    List list = reasonsMap.get(sourceId);
                    metrics.DroppedEvent dropped = new metrics.DroppedEvent(dropTimeMs, dropReason);
                    list.add(dropped);
                }

                // Appends one DroppedEvents per source, each holding a read-only view of that
                // source's list. HashMap iteration order is unspecified, so the order of sources
                // in the result is too.
                Set entries2 = reasonsMap.entrySet();
                Iterator iterator3 = entries2.iterator();
                while (iterator3.hasNext()) {
                    Object raw = iterator3.next();
                    Map.Entry entry3 = (Map.Entry) raw;

                    String eventSource = (String) entry3.getKey();
                    List reasons = (List) entry3.getValue();
                    List unmodifiable = Collections.unmodifiableList(reasons);
                    metrics.DroppedEvents sourceEvents = new metrics.DroppedEvents(eventSource, unmodifiable);
                    droppedEventsList.add(sourceEvents);
                }

                long now = store.clock.now();
                SQLiteDatabase db2 = store.getDatabase();
                // Reads the single global state row in its own begin and end pair.
                // setTransactionSuccessful comes after the cursor is closed, and endTransaction
                // runs in finally even if the read throws.
                db2.beginTransaction();
                metrics.GlobalState gs;
                try {
                    String sql = "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1";
                    Cursor stateCursor = db2.rawQuery(sql, new String[0]);
                    try {
                        stateCursor.moveToNext();
                        long lastMetricsUploadMs = stateCursor.getLong(0);
                        // Pairs the last metrics upload time from the table with the clock reading
                        // taken above.
                        gs = new metrics.GlobalState(lastMetricsUploadMs, now);
                    } finally {
                        stateCursor.close();
                    }
                    db2.setTransactionSuccessful();
                } finally {
                    db2.endTransaction();
                }

                holder.b = gs;

                android.database.sqlite.SQLiteStatement pc2 =
                        store.getDatabase().compileStatement("PRAGMA page_count");
                long count2 = pc2.simpleQueryForLong();
                android.database.sqlite.SQLiteStatement ps2 =
                        store.getDatabase().compileStatement("PRAGMA page_size");
                // Same size calculation as kind 5, reported together with the maximum from
                // StoreConfig.DEFAULT, not from the store's own config.
                long dbSize2 = count2 * ps2.simpleQueryForLong();

                persistence.StoreConfig defaultCfg = persistence.StoreConfig.DEFAULT;
                long limit2 = defaultCfg.maxStorageBytes;
                metrics.SizeInfo size = new metrics.SizeInfo(dbSize2, limit2);

                metrics.SizeSnapshot snapshot = new metrics.SizeSnapshot(size);
                holder.d = snapshot;
                // The device id comes from the store's supplier each time this branch runs.
                String deviceId = (String) store.idSupplier.get();
                holder.e = deviceId;

                metrics.GlobalState g2 = (metrics.GlobalState) holder.b;
                List list3 = (List) holder.c;
                List droppedList =
                        Collections.unmodifiableList(list3);
                metrics.SizeSnapshot sz2 = (metrics.SizeSnapshot) holder.d;
                String dev2 = (String) holder.e;

                // Built from the holder's fields just written, with a read-only view of the drop
                // list, so the StoreState reflects this call's query.
                metrics.StoreState state = new metrics.StoreState(g2, droppedList, sz2, dev2);
                return state;
        }
        // Only kind 5 reaches this line, with the id of the inserted event row. The full-store
        // case has already returned -1.
        return event;
    }
}
