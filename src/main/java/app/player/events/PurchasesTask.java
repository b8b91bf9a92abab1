/*
 * Runs one of many small jobs, chosen by the integer kind, on whatever thread executes it. Each
 * job reads its inputs from the untyped target and argument fields and casts them to the types
 * that kind expects. The jobs cover several areas: ending timed-out store requests, acting on a
 * billing setup result with logging and a backoff retry, and filling a disk ring buffer from an
 * upstream source. Others serve one request on an accepted socket, swap a video surface, or
 * forward a value to a callback. Callers must pair each kind with matching runtime types, or run
 * fails with a ClassCastException that is rethrown unchecked.
 */
package app.player.events;

import amazon.AmazonProductRegistry;
import amazon.AmazonUserRegistry;
import amazon.PendingProductRequest;
import amazon.PendingUserRequest;
import appinfo.AppInfo;
import attributes.AppIdKey;
import attributes.ConsentKey;
import attributes.TrackingKey;
import app.billing.BillingClient;
import app.billing.BillingResult;
import billing.LevelFormat;
import callbacks.ImageLoadCallback;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import com.obverel.mystiktv.player.ObverelPlayerPlugin;
import common.ResourceHolder;
import androidx.media3.common.util.Consumer;
import kotlin.Pair;
import kotlin.ResultKt;
import datasource.RequestBuilder;
import diagnostics.DiagnosticsEventName;
import app.biometric.NotificationBuilder;
import androidx.media3.common.Format;
import purchases.internal.callbacks.PurchaseHandler;
import helpers.CloseableUtils;
import json.JsonUtils;
import loader.ResourceEntry;
import logging.AppConfig;
import logging.BillingLogs;
import logging.LogConfig;
import logging.LogIntent;
import logging.LogIntentSwitch;
import messages.IntentMessage;
import purchases.LogHandler;
import purchases.LogLevel;
import purchases.MessageSupplier;
import purchases.PurchaseResult;
import purchases.ResponseInfo;
import purchases.ServiceConnection;
import kotlin.ranges.RangesKt;
import requests.ServiceRequest;
import resolver.ResourceManager;
import resolver.UriRequest;
import resolver.UriResolver;
import sink.ItemSink;
import store.ErrorPoster;
import store.PurchaseSession;
import store.SessionLogMessage;
import support.DiagnosticsTracker;
import support.VectorCodebook;
import surface.SurfaceHolderView;
import threading.MainHandlerHolder;
import tracks.TrackManager;
import tracks.TrackRequest;
import ui.PlayerView;
import video.SurfaceListener;

import android.app.Application;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.a0_2;
import android.util.Log;
import android.view.Surface;

import com.amazon.device.iap.model.RequestId;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The task holds only final fields, so one instance can be built on one thread and run on another.
 * All state that a job changes lives in the objects it was given.
 */
public final class PurchasesTask implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 16 have their own branch, and any other value falls
     * to the default branch, which casts target to VectorCodebook.
     */
    public final int kind;
    /**
     * The object the selected job acts on. Its expected type changes with kind, and the cast
     * happens only when run executes.
     */
    public final Object target;
    /**
     * The second input to the job, such as a request id, a socket, a bitmap or a surface texture,
     * depending on kind.
     */
    public final Object argument;

    /**
     * Stores the three values without any check. A wrong kind or a wrong type for target or
     * argument is only detected when run casts them.
     */
    public PurchasesTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Always builds a kind-14 task. The application and handler are stored in target and argument,
     * where case 14 reads them back.
     */
    public PurchasesTask(AppInfo appInfo, Application application, PurchaseHandler handler) {
        this.kind = 14;
        this.target = application;
        this.argument = handler;
    }

    /**
     * Reached for kind 8. The pending entry is removed under the registry's lock, so a second
     * removal for the same id gets null and returns early. This makes onFailure run at most once
     * per id from this path.
     */
    private final void failProductRequest() {
        AmazonProductRegistry registry = (AmazonProductRegistry) this.target;
        RequestId requestId = (RequestId) this.argument;
        PendingProductRequest pending;
        synchronized (registry) {
            pending = (PendingProductRequest) registry.pendingRequests.remove(requestId);
        }
        if (pending == null) {
            return;
        }
        // The message embeds the SKU collection's toString. Arrays.copyOf only builds the
        // one-element varargs array for String.format.
        PurchaseResult error = new PurchaseResult(ResponseInfo.UnknownError,
                String.format("Timeout error trying to get Amazon product data for SKUs: %s. Please check that the SKUs are correct.",
                        Arrays.copyOf(new Object[]{pending.skus.toString()}, 1)));
        // The failure callback runs after the synchronized block ends, so callback code never
        // executes while holding the registry lock.
        pending.onError.onFailure(error);
    }

    /**
     * Reached for kind 9. Uses the same remove-under-lock, return-on-null pattern as
     * failProductRequest, but with the user-request registry and a fixed message.
     */
    private final void failUserRequest() {
        AmazonUserRegistry registry = (AmazonUserRegistry) this.target;
        RequestId requestId = (RequestId) this.argument;
        PendingUserRequest pending;
        synchronized (registry) {
            pending = (PendingUserRequest) registry.pendingRequests.remove(requestId);
        }
        if (pending == null) {
            return;
        }
        PurchaseResult error = new PurchaseResult(ResponseInfo.UnknownError, "Timeout error trying to get Amazon user data.");
        ((ImageLoadCallback) pending.onError).onFailure(error);
    }

    /**
     * Reached for kind 12. It branches on the billing response code: -2 and 3 fail the session, 0
     * resets it and may report a diagnostics event, 4, 7 and 8 only log, and -1, 1, 2, 6 and 12
     * log and schedule a retry. Any other code returns with no effect.
     */
    private final void handleBillingSetupResult() {
        BillingResult billingResult = (BillingResult) this.target;
        PurchaseSession purchaseSession = (PurchaseSession) this.argument;
        switch (billingResult.responseCode) {
            case -2:
            case 3: {
                String string = CloseableUtils.describe(billingResult);
                PurchaseResult failure;
                // Objects.equals tolerates a null debugMessage. Only this exact text selects the
                // StoreProblemError result; every other message goes through errorFromBillingCode
                // with the numeric code.
                if (Objects.equals(billingResult.debugMessage, "Google Play In-app Billing API version is less than 3")) {
                    failure = new PurchaseResult(ResponseInfo.StoreProblemError, String.format("Billing is not available in this device. Make sure there's an account configured in Play Store. Reopen the Play Store or clean its caches if this keeps happening. Original error message: %s", Arrays.copyOf(new Object[]{string}, 1)));
                    BillingLogs.logFailure(failure);
                } else {
                    failure = NotificationBuilder.errorFromBillingCode(billingResult.responseCode, String.format("Billing is not available in this device. %s", Arrays.copyOf(new Object[]{string}, 1)));
                    BillingLogs.logFailure(failure);
                }
                // For these two codes the session is failed outright, and no retry is scheduled.
                purchaseSession.fail(failure);
                return;
            }
            case 0: {
                LogIntent intent = LogIntent.DEBUG;
                // The message object is only a supplier. Its text is built by get() when a branch
                // actually logs it.
                SessionLogMessage message = new SessionLogMessage(intent, purchaseSession, 1);
                // LogIntentSwitch maps each intent to the branch that picks its log level
                switch (LogIntentSwitch.CASES[intent.ordinal()]) {
                    case 1:
                    case 5:
                    case 8:
                    case 9: {
                        LogLevel level = LogLevel.DEBUG;
                        LogHandler logger = BillingLogs.logger;
                        // compareTo <= 0 lets a message through only when the configured level is
                        // at or below the message's level. For example, with logLevel WARN, a
                        // DEBUG or INFO message is dropped and a WARN message is logged.
                        if (LogConfig.logLevel.compareTo(level) <= 0) {
                            logger.debug(LevelFormat.withPrefix(level, new StringBuilder("[Purchases] - ")), (String) message.get());
                        }
                        break;
                    }
                    case 2:
                    case 6:
                    case 12:
                    case 14:
                        // The error branch has no level check, so error-level messages are always
                        // handed to the logger.
                        BillingLogs.logger.error((String) message.get(), null);
                        break;
                    case 3:
                    case 10:
                    case 11:
                    case 13: {
                        LogLevel level = LogLevel.WARN;
                        LogHandler logger = BillingLogs.logger;
                        if (LogConfig.logLevel.compareTo(level) <= 0) {
                            logger.warn(LevelFormat.withPrefix(level, new StringBuilder("[Purchases] - ")), (String) message.get());
                        }
                        break;
                    }
                    case 4:
                    case 7: {
                        LogLevel level = LogLevel.INFO;
                        LogHandler logger = BillingLogs.logger;
                        if (LogConfig.logLevel.compareTo(level) <= 0) {
                            logger.info(LevelFormat.withPrefix(level, new StringBuilder("[Purchases] - ")), (String) message.get());
                        }
                        break;
                    }
                    default:
                        break;
                }
                // The connection reference is read under the session's lock, but disconnect is
                // called outside it, so the session lock is not held during the disconnect call.
                ServiceConnection c;
                synchronized (purchaseSession) {
                    c = purchaseSession.serviceConnection;
                }
                if (c != null) {
                    c.disconnect();
                }
                // The retry delay goes back to 1000 ms after a successful setup, so the next
                // failure's backoff starts again from one second.
                purchaseSession.reset();
                purchaseSession.retryDelay = 1000L;
                // Without a diagnostics callback there is nowhere to report to, so the feature
                // query is skipped.
                if (purchaseSession.callback == null) {
                    return;
                }
                BillingResult billingResult2 = null;
                BillingClient billingClient = purchaseSession.billingClient;
                if (billingClient != null) {
                    billingResult2 = billingClient.queryProducts("fff");
                }
                if (billingResult2 == null) return;
                int featureCode = billingResult2.responseCode;
                // Only a -2 answer from the query leads to a diagnostics event. Any other code, or
                // a missing client, ends here.
                if (featureCode != -2) return;
                DiagnosticsTracker tracker = purchaseSession.callback;
                String debugMessage = billingResult2.debugMessage;
                DiagnosticsEventName eventName = DiagnosticsEventName.PRODUCT_DETAILS_NOT_SUPPORTED;
                AppConfig appConfig = (AppConfig) tracker.appConfig;
                String playStoreVersion = appConfig.playStoreVersion;
                // Both version strings are replaced with "" when null. The debug message is passed
                // through as it is.
                Pair playStorePair = new Pair("play_store_version", playStoreVersion == null ? "" : playStoreVersion);
                String playServicesVersion = appConfig.playServicesVersion;
                Pair[] pairs = new Pair[4];
                pairs[0] = playStorePair;
                pairs[1] = new Pair("play_services_version", playServicesVersion != null ? playServicesVersion : "");
                // The response code is boxed so it can sit in the same map as the string values.
                pairs[2] = new Pair("billing_response_code", Integer.valueOf(featureCode));
                pairs[3] = new Pair("billing_debug_message", debugMessage);
                tracker.trackEvent(eventName, MapsKt.mapOf(pairs));
                return;
            }
            // These codes are logged as a Google warning only. The session is neither failed nor
            // retried.
            case 4:
            case 7:
            case 8: {
                LogIntent intent = LogIntent.GOOGLE_WARNING;
                MessageSupplier message = new MessageSupplier(intent, billingResult, 3);
                switch (LogIntentSwitch.CASES[intent.ordinal()]) {
                    case 1:
                    case 5:
                    case 8:
                    case 9: {
                        LogLevel level = LogLevel.DEBUG;
                        LogHandler logger = BillingLogs.logger;
                        if (LogConfig.logLevel.compareTo(level) <= 0) {
                            logger.debug(LevelFormat.withPrefix(level, new StringBuilder("[Purchases] - ")), (String) message.get());
                        }
                        break;
                    }
                    case 2:
                    case 6:
                    case 12:
                    case 14:
                        BillingLogs.logger.error((String) message.get(), null);
                        break;
                    case 3:
                    case 10:
                    case 11:
                    case 13: {
                        LogLevel level = LogLevel.WARN;
                        LogHandler logger = BillingLogs.logger;
                        if (LogConfig.logLevel.compareTo(level) <= 0) {
                            logger.warn(LevelFormat.withPrefix(level, new StringBuilder("[Purchases] - ")), (String) message.get());
                        }
                        break;
                    }
                    case 4:
                    case 7: {
                        LogLevel level = LogLevel.INFO;
                        LogHandler logger = BillingLogs.logger;
                        if (LogConfig.logLevel.compareTo(level) <= 0) {
                            logger.info(LevelFormat.withPrefix(level, new StringBuilder("[Purchases] - ")), (String) message.get());
                        }
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            // These codes are logged and then treated as retryable.
            case -1:
            case 1:
            case 2:
            case 6:
            case 12: {
                LogIntent intent = LogIntent.GOOGLE_WARNING;
                MessageSupplier message = new MessageSupplier(intent, billingResult, 2);
                switch (LogIntentSwitch.CASES[intent.ordinal()]) {
                    case 1:
                    case 5:
                    case 8:
                    case 9: {
                        LogLevel level = LogLevel.DEBUG;
                        LogHandler logger = BillingLogs.logger;
                        if (LogConfig.logLevel.compareTo(level) <= 0) {
                            logger.debug(LevelFormat.withPrefix(level, new StringBuilder("[Purchases] - ")), (String) message.get());
                        }
                        break;
                    }
                    case 2:
                    case 6:
                    case 12:
                    case 14:
                        BillingLogs.logger.error((String) message.get(), null);
                        break;
                    case 3:
                    case 10:
                    case 11:
                    case 13: {
                        LogLevel level = LogLevel.WARN;
                        LogHandler logger = BillingLogs.logger;
                        if (LogConfig.logLevel.compareTo(level) <= 0) {
                            logger.warn(LevelFormat.withPrefix(level, new StringBuilder("[Purchases] - ")), (String) message.get());
                        }
                        break;
                    }
                    case 4:
                    case 7: {
                        LogLevel level = LogLevel.INFO;
                        LogHandler logger = BillingLogs.logger;
                        if (LogConfig.logLevel.compareTo(level) <= 0) {
                            logger.info(LevelFormat.withPrefix(level, new StringBuilder("[Purchases] - ")), (String) message.get());
                        }
                        break;
                    }
                    default:
                        break;
                }
                // Only the first retryable failure schedules a retry. While retrying is true,
                // later results only log the closed message below.
                if (!purchaseSession.retrying) {
                    LogIntent retryIntent = LogIntent.WARNING;
                    SessionLogMessage retryMessage = new SessionLogMessage(retryIntent, purchaseSession, 2);
                    switch (LogIntentSwitch.CASES[retryIntent.ordinal()]) {
                        case 1:
                        case 5:
                        case 8:
                        case 9: {
                            LogLevel level = LogLevel.DEBUG;
                            LogHandler logger = BillingLogs.logger;
                            if (LogConfig.logLevel.compareTo(level) <= 0) {
                                logger.debug(LevelFormat.withPrefix(level, new StringBuilder("[Purchases] - ")), (String) retryMessage.get());
                            }
                            break;
                        }
                        case 2:
                        case 6:
                        case 12:
                        case 14:
                            BillingLogs.logger.error((String) retryMessage.get(), null);
                            break;
                        case 3:
                        case 10:
                        case 11:
                        case 13: {
                            LogLevel level = LogLevel.WARN;
                            LogHandler logger = BillingLogs.logger;
                            if (LogConfig.logLevel.compareTo(level) <= 0) {
                                logger.warn(LevelFormat.withPrefix(level, new StringBuilder("[Purchases] - ")), (String) retryMessage.get());
                            }
                            break;
                        }
                        case 4:
                        case 7: {
                            LogLevel level = LogLevel.INFO;
                            LogHandler logger = BillingLogs.logger;
                            if (LogConfig.logLevel.compareTo(level) <= 0) {
                                logger.info(LevelFormat.withPrefix(level, new StringBuilder("[Purchases] - ")), (String) retryMessage.get());
                            }
                            break;
                        }
                        default:
                            break;
                    }
                    // The flag is set before scheduling. Scheduled delays then run 1000, 2000,
                    // 4000 and so on up to 512000 ms. The next doubling, 1024000, is cut to
                    // 900000, and every later retry stays at 900000 ms.
                    purchaseSession.retrying = true;
                    purchaseSession.scheduleRetry(purchaseSession.retryDelay);
                    purchaseSession.retryDelay = Math.min(purchaseSession.retryDelay * 2L, 900_000L);
                    return;
                }
                // A retry is already pending here, so this path logs and returns without
                // scheduling another.
                LogIntent closedIntent = LogIntent.WARNING;
                IntentMessage closedMessage = new IntentMessage(closedIntent, 14);
                switch (LogIntentSwitch.CASES[closedIntent.ordinal()]) {
                    case 1:
                    case 5:
                    case 8:
                    case 9: {
                        LogLevel level = LogLevel.DEBUG;
                        LogHandler logger = BillingLogs.logger;
                        if (LogConfig.logLevel.compareTo(level) <= 0) {
                            logger.debug(LevelFormat.withPrefix(level, new StringBuilder("[Purchases] - ")), (String) closedMessage.get());
                        }
                        break;
                    }
                    case 2:
                    case 6:
                    case 12:
                    case 14:
                        BillingLogs.logger.error((String) closedMessage.get(), null);
                        break;
                    case 3:
                    case 10:
                    case 11:
                    case 13: {
                        LogLevel level = LogLevel.WARN;
                        LogHandler logger = BillingLogs.logger;
                        if (LogConfig.logLevel.compareTo(level) <= 0) {
                            logger.warn(LevelFormat.withPrefix(level, new StringBuilder("[Purchases] - ")), (String) closedMessage.get());
                        }
                        break;
                    }
                    case 4:
                    case 7: {
                        LogLevel level = LogLevel.INFO;
                        LogHandler logger = BillingLogs.logger;
                        if (LogConfig.logLevel.compareTo(level) <= 0) {
                            logger.info(LevelFormat.withPrefix(level, new StringBuilder("[Purchases] - ")), (String) closedMessage.get());
                        }
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Dispatches on kind. Every throwable, checked or not, leaves through the outer catch
     * unwrapped, via sneakyThrow.
     */
    @Override
    public final void run() {
        try {
            switch (this.kind) {
                case 0: {
                    ObverelPlayerPlugin.relaunchSoftwareDolby((ObverelPlayerPlugin) this.target, (String) this.argument);
                    return;
                }
                case 1: {
                    // The producer loop for a disk buffer works in rounds. Each round opens
                    // upstream at the current write offset and, on the first connect, records the
                    // total length and headers. It then reads chunks into the ring file while the
                    // lead over the reader stays below a computed limit. The loop ends on end of
                    // stream, close, interrupt, a runtime error or too many IO failures.
                    BufferSession bufferSession = (BufferSession) this.target;
                    e1.n_2 dataSourceRequest = (e1.n_2) this.argument;
                    // One 64 KiB scratch array is reused for every read in this task.
                    byte[] buffer = new byte[65536];
                    // This local flag only makes the "avance atteinte" line get logged once per
                    // task. Nothing in this method resets it.
                    boolean leadLogged = false;
                    // Counts consecutive IO failures. It is reset to 0 after every successful
                    // write into the ring.
                    int retries = 0;
                    outer:
                    while (true) {
                        // A snapshot of the retry count, taken at the start of the attempt. The
                        // catch block computes the new count and the sleep length from it.
                        int attemptRetries = retries;
                        try {
                            try {
                                long requestStart;
                                synchronized (bufferSession.buffer.lock) {
                                    if (bufferSession.released) {
                                        break outer;
                                    }
                                    // Reopening at the write offset, rather than at the original
                                    // request position, lets a reconnect continue where the file
                                    // stopped.
                                    requestStart = bufferSession.buffer.index.base;
                                }
                                try {
                                    attemptRetries = retries;
                                    RequestBuilder requestBuilder = dataSourceRequest.newBuilder();
                                    requestBuilder.position = requestStart;
                                    // -1 marks an unbounded length here, matching the check below,
                                    // where an open that returns -1 leaves totalLength unset.
                                    requestBuilder.length = -1L;
                                    e1.n_2 request = requestBuilder.build();
                                    long length = bufferSession.upstream.n(request);
                                    synchronized (bufferSession.buffer.lock) {
                                        // Only the first successful open sets totalLength and
                                        // headers. For example, a first open at 10 MiB that
                                        // reports 90 MiB remaining gives a total of 100 MiB.
                                        if (!bufferSession.finished) {
                                            bufferSession.finished = true;
                                            if (length != -1L) {
                                                bufferSession.totalLength = requestStart + length;
                                            }
                                            Map<String, List<String>> headers = bufferSession.upstream.g();
                                            bufferSession.responseHeaders = headers;
                                            long currentPosMb = requestStart / 0x100000L;
                                            long totalLength = bufferSession.totalLength;
                                            Log.d("TamponDisque", "connexion \u00e0 " + currentPosMb + " Mo (fichier " + (totalLength > 0L ? totalLength / 0x100000L : -1L) + " Mo)");
                                        }
                                        // Wakes every thread waiting on the buffer lock on each
                                        // open, including reconnects, not only the first.
                                        bufferSession.buffer.lock.notifyAll();
                                    }
                                    while (true) {
                                        attemptRetries = retries;
                                        DiskBuffer diskBuffer = bufferSession.buffer;
                                        int toRead;
                                        synchronized (diskBuffer.lock) {
                                            // Wait while the downloaded lead over the reader already covers the target read-ahead
                                            while (!bufferSession.released) {
                                                // The lead is the number of bytes written beyond the
                                                // reader's current start.
                                                long lead = diskBuffer.index.base - bufferSession.position;
                                                long totalLength = bufferSession.totalLength;
                                                if (totalLength <= 0L) {
                                                    totalLength = 0L;
                                                }
                                                long durationMs = bufferSession.buffer.dureeMs;
                                                int delaySeconds = diskBuffer.delaySeconds;
                                                // The base rate is totalLength divided by
                                                // durationMs when both are positive, and 625.0
                                                // otherwise. The code doubles it, raises it to at
                                                // least minRate, and multiplies by delaySeconds
                                                // times 1000. With an unknown total and delaySeconds
                                                // 10, that gives 1250 × 10 × 1000 = 12,500,000. This
                                                // value goes to RangesKt.coerceIn with bounds of 4 MiB
                                                // and the ring capacity minus 8 MiB.
                                                long maxLead = RangesKt.coerceIn((long) (Math.max(2 * (totalLength > 0L && durationMs > 0L ? (double) totalLength / durationMs : 1250.0 / 2), diskBuffer.minRate) * delaySeconds * 1000), 0x400000L, bufferSession.buffer.index.limit - 0x800000L);
                                                if (lead < maxLead) {
                                                    break;
                                                }
                                                if (!leadLogged) {
                                                    leadLogged = true;
                                                    Log.d("TamponDisque", "avance atteinte : " + (diskBuffer.index.base - bufferSession.position) / 0x100000L + " Mo");
                                                    diskBuffer.listener.invoke("avance atteinte (" + (diskBuffer.index.base - bufferSession.position) / 0x100000L + " Mo)");
                                                }
                                                // The wait is timed, so the loop rechecks the lead
                                                // and the closed flag every 250 ms even if nobody
                                                // calls notify.
                                                diskBuffer.lock.wait(250L);
                                            }
                                            if (bufferSession.released) {
                                                break outer;
                                            }
                                            RingBufferCursor cursor = diskBuffer.index;
                                            // The read size is the free room before the writer
                                            // reaches the reader's start, capped at 64 KiB. With
                                            // capacity 1,000,000 and a lead of 990,000, only
                                            // 10,000 bytes are requested.
                                            toRead = (int) Math.min(65536L, cursor.limit - (cursor.base - bufferSession.position));
                                        }
                                        if (toRead > 0) {
                                            // The network read happens outside the lock, so
                                            // threads waiting on the buffer are not blocked during
                                            // slow IO.
                                            int bytesRead = bufferSession.upstream.read(buffer, 0, toRead);
                                            synchronized (diskBuffer.lock) {
                                                if (bufferSession.released) {
                                                    break outer;
                                                }
                                                if (bytesRead == -1) {
                                                    long totalLength = bufferSession.totalLength;
                                                    // A stream that ends before a known total length is
                                                    // raised as an IOException, so it goes through the
                                                    // reconnect path instead of being marked as end of
                                                    // stream.
                                                    if (totalLength > 0L && diskBuffer.index.base < totalLength) {
                                                        throw new IOException("connexion ferm\u00e9e avant la fin");
                                                    }
                                                    // End of stream is published and waiters are woken,
                                                    // so readers can finish instead of waiting for more
                                                    // data.
                                                    bufferSession.endOfStream = true;
                                                    diskBuffer.lock.notifyAll();
                                                    break outer;
                                                }
                                                // Copy into the ring file, wrapping at its capacity
                                                RingBufferCursor cursor = diskBuffer.index;
                                                int i = 0;
                                                while (i < bytesRead) {
                                                    // The file offset is the written count modulo
                                                    // capacity. With capacity 1000, a written count of
                                                    // 950 and 100 new bytes, the loop writes 50 bytes at
                                                    // offset 950, then 50 bytes at offset 0.
                                                    long bytesBuffered = cursor.base - cursor.cursor;
                                                    long capacity = cursor.limit;
                                                    long ringOffset = bytesBuffered % capacity;
                                                    int count = (int) Math.min(bytesRead - i, capacity - ringOffset);
                                                    RandomAccessFile fichier = ((DiskBuffer) ((z3.i) cursor.source).b).accessFile;
                                                    fichier.seek(ringOffset);
                                                    fichier.write(buffer, i, count);
                                                    i += count;
                                                    cursor.base += (long) count;
                                                }
                                                // A successful write clears the failure count, so
                                                // only consecutive failures count toward the limit.
                                                retries = 0;
                                                diskBuffer.lock.notifyAll();
                                            }
                                        }
                                    }
                                } catch (IOException ioException) {
                                    // The upstream is closed before the retry decision, so each
                                    // reconnect starts from a fresh open.
                                    bufferSession.closeUpstream();
                                    boolean errorFinished;
                                    synchronized (bufferSession.buffer.lock) {
                                        if (bufferSession.released) {
                                            break outer;
                                        }
                                        retries = attemptRetries + 1;
                                        // The loop gives up immediately if no open ever succeeded.
                                        // Otherwise it gives up on the fourth consecutive failure:
                                        // failures 1 to 3 sleep 1, 2 and 4 seconds, and failure 4
                                        // makes retries 4, which is above 3.
                                        errorFinished = !bufferSession.finished || retries > 3;
                                        if (errorFinished) {
                                            // The stored error plus notifyAll lets waiting readers
                                            // see the failure instead of waiting on the timed
                                            // loop.
                                            bufferSession.error = ioException;
                                            bufferSession.buffer.lock.notifyAll();
                                        }
                                    }
                                    if (errorFinished) {
                                        break outer;
                                    }
                                    Log.w("TamponDisque", "connexion perdue (" + ioException.getMessage() + "), reconnexion #" + retries);
                                    bufferSession.buffer.listener.invoke("connexion perdue (" + ioException.getMessage() + "), reconnexion #" + retries);
                                    // The sleep is taken outside the lock, so the buffer stays
                                    // usable while the producer backs off.
                                    Thread.sleep(1000L << attemptRetries);
                                }
                            } catch (InterruptedException ignored) {
                                // An interrupt ends the producer without setting an error, so
                                // readers only see whatever state was already published.
                                break outer;
                            } catch (RuntimeException runtimeException) {
                                // An unexpected runtime failure is stored as an IOException with
                                // the original as its cause, unless the session was already
                                // closed.
                                synchronized (bufferSession.buffer.lock) {
                                    if (!bufferSession.released) {
                                        bufferSession.error = new IOException("source interrompue : " + runtimeException.getMessage(), runtimeException);
                                        bufferSession.buffer.lock.notifyAll();
                                    }
                                }
                                break outer;
                            }
                        } catch (Throwable throwable) {
                            // Any other throwable still closes the upstream before being rethrown
                            // to the outer catch.
                            bufferSession.closeUpstream();
                            throw throwable;
                        }
                    }
                    // Every normal exit from the loop ends here, so the upstream is closed on
                    // close, end of stream, interrupt and given-up errors alike.
                    bufferSession.closeUpstream();
                    return;
                }
                case 2: {
                    TrackRequest trackRequest = (TrackRequest) this.target;
                    Format trackFormat = (Format) this.argument;
                    TrackManager manager = trackRequest.manager;
                    // Nothing is acquired when the manager has no active users or the request was
                    // cancelled before this task ran.
                    if (manager.activeCount == 0 || trackRequest.cancelled) {
                        return;
                    }
                    Looper looper = manager.looper;
                    // A missing looper throws NullPointerException here, before a session is
                    // acquired.
                    Objects.requireNonNull(looper);
                    // The handle is stored on the request before the request joins the pending
                    // collection.
                    trackRequest.handle = manager.acquireSession(looper, trackRequest.trackId, trackFormat, false);
                    manager.pending.add(trackRequest);
                    return;
                }
                case 3: {
                    PlayerView.applyPoster((PlayerView) this.target, (Bitmap) this.argument);
                    return;
                }
                case 4: {
                    a0_2 handler = (a0_2) this.target;
                    Socket socket = (Socket) this.argument;
                    // A null socket throws here, before any stream is opened.
                    Objects.requireNonNull(socket);
                    try {
                        // A 15,000 ms read timeout makes a stalled client's read fail with
                        // SocketTimeoutException instead of holding this thread.
                        socket.setSoTimeout(15_000);
                        BufferedInputStream in = new BufferedInputStream(socket.getInputStream());
                        String requestLine = a0_2.z(in);
                        // With no request line, nothing is dispatched and the socket is only
                        // closed.
                        if (requestLine != null) {
                            // Skip the remaining header lines up to the blank line
                            String line;
                            do {
                                line = a0_2.z(in);
                            } while (line != null && line.length() != 0);
                            // The request line is split on spaces. Item 0 is taken as the method
                            // and item 1 as the target, and a null from either lookup drops the
                            // request.
                            List parts = kotlin.text.StringsKt.split(requestLine, new char[]{' '}, false, 0);
                            String method = (String) CollectionsKt.getOrNull(parts, 0);
                            if (method != null) {
                                String target = (String) CollectionsKt.getOrNull(parts, 1);
                                if (target != null) {
                                    // handler.L receives the method, the result of
                                    // StringsKt.substringBefore on '?', and the socket's output
                                    // stream.
                                    String path = kotlin.text.StringsKt.substringBefore(target, '?', target);
                                    OutputStream out = socket.getOutputStream();
                                    handler.L(method, path, out);
                                }
                            }
                        }
                    } catch (Throwable e) {
                        try {
                            // Failures while reading or handling the request are passed to
                            // ResultKt.createFailure, and then the socket is closed below.
                            ResultKt.createFailure(e);
                        } catch (Throwable throwable) {
                            try {
                                throw throwable;
                            } finally {
                                kotlin.io.CloseableKt.closeFinally(socket, throwable);
                            }
                        }
                    }
                    socket.close();
                    return;
                }
                case 5: {
                    UriResolver resolver = (UriResolver) this.target;
                    UriRequest request = (UriRequest) this.argument;
                    ResourceHolder holder = resolver.holder;
                    Uri uri = request.uri;
                    ((ResourceEntry) ((ResourceManager) holder.buffer).registry.entries.get(uri)).refresh(true);
                    return;
                }
                case 6: {
                    ResourceEntry entry = (ResourceEntry) this.target;
                    Uri uri = (Uri) this.argument;
                    // The pending flag is cleared before load is called.
                    entry.pending = false;
                    entry.load(uri);
                    return;
                }
                case 7: {
                    JobService jobService = (JobInfoSchedulerService) this.target;
                    JobParameters jobParameters = (JobParameters) this.argument;
                    int n = JobInfoSchedulerService.a;
                    // Passing false to jobFinished tells the job scheduler the job needs no
                    // reschedule.
                    jobService.jobFinished(jobParameters, false);
                    return;
                }
                case 8: {
                    failProductRequest();
                    return;
                }
                case 9: {
                    failUserRequest();
                    return;
                }
                case 10: {
                    ((Consumer) this.target).accept(this.argument);
                    return;
                }
                case 11: {
                    ((ItemSink) this.target).enqueue((ServiceRequest) this.argument);
                    return;
                }
                case 12: {
                    handleBillingSetupResult();
                    return;
                }
                case 13: {
                    ((ImageLoadCallback) this.target).onFailure((PurchaseResult) this.argument);
                    return;
                }
                case 14: {
                    // Builds a three-entry map of app id, consent "true" and tracking "true",
                    // keyed by the singleton key objects, then hands its JSON form to the handler.
                    Pair[] pairs = new Pair[3];
                    Application application = (Application) this.target;
                    PurchaseHandler handler = (PurchaseHandler) this.argument;
                    String appId = AppInfo.appId(application);
                    String appIdKey = AppIdKey.instance.key;
                    pairs[0] = new Pair(appIdKey, appId);
                    String consentKey = ConsentKey.instance.key;
                    pairs[1] = new Pair(consentKey, "true");
                    String trackingKey = TrackingKey.instance.key;
                    pairs[2] = new Pair(trackingKey, "true");
                    handler.invoke(JsonUtils.fromMap(MapsKt.mapOf(pairs)));
                    return;
                }
                case 15: {
                    Runnable runnable = (Runnable) this.target;
                    MainHandlerHolder holder = (MainHandlerHolder) this.argument;
                    try {
                        // A throwable from the wrapped runnable is caught and not rethrown, so the
                        // outer catch never sees it.
                        runnable.run();
                    } catch (Throwable e) {
                        BillingLogs.logger.error("Exception running command: " + e, null);
                        // The error is posted as an ErrorPoster only when the holder has a
                        // handler; otherwise it is only logged.
                        Handler handler = (Handler) holder.handler;
                        if (handler == null) return;
                        handler.post(new ErrorPoster(e, 1));
                        return;
                    }
                    return;
                }
                case 16: {
                    SurfaceHolderView surfaceHolder = (SurfaceHolderView) this.target;
                    SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
                    SurfaceTexture oldTexture = surfaceHolder.surfaceTexture;
                    Surface oldSurface = surfaceHolder.surface;
                    // The new surface is created and stored before the listeners are told, so
                    // anything reading the holder during the loop already sees the new pair.
                    Surface surface = new Surface(surfaceTexture);
                    surfaceHolder.surfaceTexture = surfaceTexture;
                    surfaceHolder.surface = surface;
                    // Iterating a CopyOnWriteArrayList walks a snapshot, so a listener added
                    // during the loop is not switched by this task.
                    for (SurfaceListener listener : (CopyOnWriteArrayList<SurfaceListener>) surfaceHolder.listeners) {
                        listener.player.setSurface(surface);
                    }
                    // The old texture and surface are released only after every listener has been
                    // switched to the new surface.
                    if (oldTexture != null) {
                        oldTexture.release();
                    }
                    if (oldSurface != null) {
                        oldSurface.release();
                    }
                    return;
                }
                default: {
                    ((VectorCodebook) this.target).onTypefaceLoaded((Typeface) this.argument);
                    return;
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns. The throw keyword here only gives the catch block a
            // normal Java exit, and the caller receives the original throwable, not a wrapper.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check is made and the original throwable is
        // thrown as it is.
        throw (T) thrown;
    }
}
