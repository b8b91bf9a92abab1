/*
 * Runs one of four deferred billing jobs chosen by kind, with its inputs carried in five untyped
 * fields that each branch casts back to the types it expects. Kind 0 groups known product lookups
 * by product type and either returns them or asks the billing client wrapper for the types still
 * missing. Kind 1 forwards four strings to a MessageHandler, and kind 2 starts a cast task and
 * attaches a completion listener. Any other kind reports the outcome of acknowledging purchase
 * history records, with a shared AtomicBoolean guard so that only the first run delivers a result
 * and later runs only log.
 */
package purchases.internal.callbacks;

import app.billing.HashCombiner;

import com.getcapacitor.MessageHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import core.ErrorWrapper;
import core.ErrorWrapper2;
import core.LogLevel;
import core.Logger2;
import core.ProductCategory;

import store.BillingErrorCode;
import store.BillingLogs;
import store.ErrorCodeMapper;

import models.OfferingLookup;

/**
 * Immutable once built, so the same instance may be run more than once; for kinds other than 0, 1
 * and 2, the AtomicBoolean in firstArg decides which run counts.
 */
public final class PurchaseTask implements Runnable {
    /**
     * Selects the branch in run; every value other than 0, 1 and 2 falls to the acknowledgement
     * branch.
     */
    public final int kind;
    public final Object firstArg, secondArg, thirdArg, fourthArg;
    /**
     * Typed Serializable only by its constructor slot; each branch casts it like the others, for
     * example to a QueryErrorListener, a String, an AtomicBoolean or a list of history records.
     */
    public final Serializable fifthArg;

    /**
     * Takes fifthArg second, ahead of the four Object arguments, so callers must follow this
     * parameter order rather than the field order.
     */
    public PurchaseTask(int kind,
                        Serializable fifthArg,
                        Object firstArg,
                        Object secondArg,
                        Object thirdArg,
                        Object fourthArg)
    {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // These casts are unchecked; arguments of the wrong type fail here with
                // ClassCastException when run executes, not at construction.
                List<OfferingLookup> lookups = (List<OfferingLookup>) this.firstArg;
                LinkedHashSet<String> typeOrder = (LinkedHashSet<String>) this.secondArg;
                androidx.biometric.u_2 holder = (androidx.biometric.u_2) this.thirdArg;
                DetailsResultListener result = (DetailsResultListener) this.fourthArg;
                QueryErrorListener callback = (QueryErrorListener) this.fifthArg;

                // Group the known products by their product type
                LinkedHashMap<String, List<OfferingLookup>> staged = new LinkedHashMap<>();
                // LinkedHashMap keeps types in the order first seen, and each list keeps input
                // order; lookups of types subs, inapp, subs give {subs=[1st, 3rd], inapp=[2nd]}.
                for (OfferingLookup lookup : lookups) {
                    String productType = lookup.details().productType();
                    List<OfferingLookup> group = staged.get(productType);
                    if (group == null) {
                        group = new ArrayList<OfferingLookup>();
                        staged.put(productType, group);
                    }

                    group.add(lookup);
                }

                LinkedHashMap<String, List<OfferingLookup>> parsed = (LinkedHashMap<String, List<OfferingLookup>>) kotlin.collections.MapsKt.toMutableMap(staged);
                // Types that still have to be queried
                Set<String> remaining = kotlin.collections.SetsKt.minus(typeOrder, parsed.keySet());
                // When every requested type is already covered, no billing query is made and the
                // grouped map goes straight to result.
                if (!remaining.isEmpty()) {
                    store.BillingClientWrapper wrapper = (store.BillingClientWrapper) holder.b;
                    GroupedDetailsCallback onDetail = new GroupedDetailsCallback(holder, parsed, result, 0);
                    ProductCategory productCategory = ProductCategory.INAPP;
                    DetailsErrorCallback onError = new DetailsErrorCallback(callback, 0);
                    // The query uses category INAPP and the missing type set; the detail callback
                    // holds the holder, the grouped map and result, so delivery to result happens
                    // from there rather than here.
                    wrapper.queryDetails(productCategory, remaining, onDetail, onError);
                } else {
                    result.onResult(parsed);
                }
                return;
            }
            case 1: {
                // Passes the handler and the four strings through unchanged; kind 1 adds no logic
                // of its own.
                MessageHandler.b((MessageHandler) this.firstArg, (String) this.secondArg, (String) this.thirdArg, (String) this.fourthArg, (String) this.fifthArg);
                return;
            }
            case 2: {
                androidx.biometric.u_2 clientHolder = (androidx.biometric.u_2) this.firstArg;
                cast.CastTaskSource castTaskSource = (cast.CastTaskSource) this.secondArg;
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.thirdArg;
                cast.CastResultSink castResultSink = (cast.CastResultSink) this.fourthArg;
                AtomicBoolean atomicBoolean2 = (AtomicBoolean) this.fifthArg;
                // Only starts the task and attaches listeners; clientHolder, both flags and the
                // sink go to the completion listener, and failures go to a listener that does
                // nothing.
                castTaskSource.run()
                        .onComplete(new com.getcapacitor.a_2(clientHolder, atomicBoolean, castResultSink, atomicBoolean2, 3),
                                tasks.NoOpFailureListener.INSTANCE);
                return;
            }
            default: {
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.firstArg;
                app.billing.BillingResult billingResult = (app.billing.BillingResult) this.secondArg;
                org.apache.cordova.b_2 resultCallback = (org.apache.cordova.b_2) this.thirdArg;
                app.billing.BillingClient billingClient = (app.billing.BillingClient) this.fourthArg;
                ArrayList<models.PurchaseHistoryRecord> arrayList = (ArrayList<models.PurchaseHistoryRecord>) this.fifthArg;
                // getAndSet makes the check and the claim one atomic step, so when several runs
                // share this flag exactly one sees false and goes on to deliver.
                boolean alreadyStarted = atomicBoolean.getAndSet(true);
                if (alreadyStarted) {
                    // Only the first result is delivered; later ones are just logged
                    BillingErrorCode code = BillingErrorCode.GOOGLE_ERROR;
                    ErrorWrapper2 err = new ErrorWrapper2(code, billingResult, 0);
                    // The mapper table turns the error code into a group that picks the log level;
                    // groups not listed log nothing.
                    switch (ErrorCodeMapper.billingErrorCodeMap[code.ordinal()]) {
                        case 1:
                        case 5:
                        case 8:
                        case 9: {
                            LogLevel level = LogLevel.DEBUG;
                            Logger2 logger = BillingLogs.logger;
                            // A message is written only when the configured level is at or before
                            // this level in the LogLevel order.
                            if (store.LogConfig.level.compareTo(level) <= 0)
                                logger.debug(HashCombiner.prefixed(level, new StringBuilder("[Purchases] - ")), (String) err.message());
                            return;
                        }
                        case 4:
                        case 7: {
                            LogLevel level = LogLevel.INFO;
                            Logger2 logger = BillingLogs.logger;
                            if (store.LogConfig.level.compareTo(level) <= 0) {
                                Object logStr = err.message();
                                logger.info(HashCombiner.prefixed(level, new StringBuilder("[Purchases] - ")), (String) logStr);
                            }
                            return;
                        }
                        case 3:
                        case 10:
                        case 11:
                        case 13: {
                            LogLevel level = LogLevel.WARN;
                            Logger2 logger = BillingLogs.logger;
                            if (store.LogConfig.level.compareTo(level) <= 0)
                                logger.warn(HashCombiner.prefixed(level, new StringBuilder("[Purchases] - ")), (String)err.message());
                            return;
                        }
                        case 2:
                        case 6:
                        case 12:
                        case 14: {
                            Logger2 logger = BillingLogs.logger;
                            // Error-level messages skip the configured level check and are always
                            // logged.
                            logger.error((String) err.message(), null);
                            return;
                        }
                        default:
                            return;
                    }
                } else {
                    try {
                        // A response code of zero counts as success; any other code reports false
                        // without acknowledging anything.
                        boolean success = billingResult.responseCode == 0;
                        if (!success) {
                            resultCallback.h(Boolean.FALSE);
                            // On this path false is reported before the connection ends, while the
                            // success path below ends the connection first.
                            billingClient.endConnection();
                        } else {
                            boolean ok = true;
                            // An empty history list leaves ok true, so success is reported with no
                            // acknowledgement calls.
                            if (!arrayList.isEmpty()) {
                                int count = arrayList.size();
                                for (int idx = 0; idx < count; idx++) {
                                    Object record = arrayList.get(idx);
                                    String tokenStr = ((models.PurchaseHistoryRecord)record).purchaseToken();
                                    // Acknowledges one token at a time and stops at the first
                                    // non-zero response; later records are not attempted and the
                                    // result becomes false.
                                    boolean itemOk = billingClient.acknowledge(tokenStr).responseCode == 0;
                                    if (!itemOk) {
                                        ok = false;
                                        break;
                                    }
                                }
                            }

                            billingClient.endConnection();
                            resultCallback.h(Boolean.valueOf(ok));
                        }
                    } catch (IllegalArgumentException iae) {
                        // An IllegalArgumentException from the try block is logged with the same
                        // level grouping as above and then turned into a false result; the
                        // connection is not ended on this path.
                        BillingErrorCode code = BillingErrorCode.GOOGLE_ERROR;
                        ErrorWrapper err = new ErrorWrapper(code, (Throwable) iae, 1);
                        switch (ErrorCodeMapper.billingErrorCodeMap[code.ordinal()]) {
                            case 1:
                            case 5:
                            case 8:
                            case 9: {
                                LogLevel level = LogLevel.DEBUG;
                                Logger2 logger = BillingLogs.logger;
                                if (store.LogConfig.level.compareTo(level) <= 0)
                                    logger.debug(HashCombiner.prefixed(level, new StringBuilder("[Purchases] - ")), (String) err.message());
                                break;
                            }
                            case 4:
                            case 7: {
                                LogLevel level = LogLevel.INFO;
                                Logger2 logger = BillingLogs.logger;
                                if (store.LogConfig.level.compareTo(level) <= 0) {
                                    Object logStr = err.message();
                                    logger.info(HashCombiner.prefixed(level, new StringBuilder("[Purchases] - ")), (String) logStr);
                                }
                                break;
                            }
                            case 3:
                            case 10:
                            case 11:
                            case 13: {
                                LogLevel level = LogLevel.WARN;
                                Logger2 logger = BillingLogs.logger;
                                if (store.LogConfig.level.compareTo(level) <= 0)
                                    logger.warn(HashCombiner.prefixed(level, new StringBuilder("[Purchases] - ")), (String)err.message());
                                break;
                            }
                            case 2:
                            case 6:
                            case 12:
                            case 14: {
                                Logger2 logger = BillingLogs.logger;
                                logger.error((String) err.message(), null);
                                break;
                            }
                            default:
                                break;
                        }
                        // Reporting false here means the run that claimed the flag still delivers
                        // exactly one answer even when acknowledgement throws.
                        Boolean flag = Boolean.FALSE;
                        resultCallback.h(flag);
                    }
                }
                return;
            }
        }
    }
}
