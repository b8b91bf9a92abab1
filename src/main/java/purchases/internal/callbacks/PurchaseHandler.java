/*
 * Bundles many one-argument billing callbacks into a single Function1, and caseIndex picks which
 * body invoke runs. Each instance carries two captured values, target and payload, whose types
 * depend on the case. The index comes from the general constructor or is fixed by one of the typed
 * constructors at the end of the class. invoke casts its argument to the type that case expects,
 * so a handler built for one case fails with a ClassCastException if fed another case's input.
 * Every branch returns Unit.INSTANCE. Some branches touch shared state under the owning object's
 * monitor, such as the coordinator's state, a pending counter, a job slot or a map of pending
 * requests.
 */
package purchases.internal.callbacks;

import android.app.Activity;

import app.billing.LogText;
import app.billing.ProductBuilder;
import app.billing.RequestState;

import app.media.AppMediaUtils;

import app.remoteconfig.ConfigRepository;
import app.remoteconfig.CoroutineTask;
import app.remoteconfig.DeviceIdentifierSync;
import app.remoteconfig.FetchContext;

import bridge.OfferingCallbackLambda;
import bridge.OfferingResultHandler;
import bridge.ResultSink;

import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.FulfillmentResult;
import com.android.billingclient.api.Purchase;

import companions.OrchestratorCompanion;

import config.UiConfigLoader;

import conversion.PurchaseConverters;

import core.BillingErrorMessageLambda;
import core.CacheFetchPolicy;
import core.CustomerRecord;
import core.ErrorDeliveryTask;
import core.ErrorEvent;
import core.LogHandler;
import core.LogLevel;
import core.OfferingData;
import k7.t0_2;
import core.OrchestratorState;
import core.ProductCategory;
import core.PurchaseResult;
import core.PurchasesCoordinator;
import core.ResponseInfo;
import core.ResultCallbacks;
import core.SessionInfo;

import counters.PendingCounter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import json.JsonUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.Sequence;

import listeners.Callback;

import logging.BillingErrorCode;
import logging.BillingLogs;
import logging.ErrorCodeMapper;
import logging.LogConfig;

import model.PurchaseRecord;
import model.PurchaseState;
import model.PurchaseType;

import products.ErrorCallback;
import products.ProductDetailsCache;
import products.ProductDetailsEntry;
import products.PurchasedProduct;

import queries.PurchaseQuery;
import queries.QueryParams;

import results.OperationResult;
import results.PurchaseFlowListener;
import results.RequestListener;

import store.StoreBillingWrapper;
import store.StoreException;

import support.Supplier;

import transforms.MappingLambda;

import util.BridgeUtils;

public final class PurchaseHandler extends Lambda implements Function1 {
    // Selects which callback body invoke() runs
    public final int caseIndex;
    /**
     * First captured value. Its type and role depend on caseIndex: a callback, coordinator, query,
     * listener or error.
     */
    public final Object target;
    /**
     * Second captured value, cast per case just like target. Some typed constructors store the
     * callback here and the data in target.
     */
    public final Object payload;

    /**
     * General constructor. The caller must pair caseIndex with target and payload of the types
     * that case casts to; nothing checks this at construction time.
     */
    public PurchaseHandler(final int caseIndex, final Object target, final Object payload) {super(1);
        this.caseIndex = caseIndex;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Runs the body chosen by caseIndex with p1 as that body's input. Indices with no matching
     * case, 25 and above or negative ones, fall through to the default body.
     */
    @Override
    public final Object invoke(Object p1) {
        switch (this.caseIndex) {
            case 0:
            {
                // p1 is the error. The error handler and the original callback are passed to the
                // static handleError together, so the handler can continue with that callback.
                final PurchaseResult error = (PurchaseResult) p1;
                final PurchaseErrorHandler errorHandler = (PurchaseErrorHandler) this.target;
                final Function1 originalInvokable = (Function1) this.payload;
                PurchaseErrorHandler.handleError(errorHandler, error, originalInvokable);
                return Unit.INSTANCE;
            }
            case 1:
            {
                final PurchaseResult error = (PurchaseResult) p1;
                final Object[] array = { error };
                // Logs that building offline customer info failed, then passes on the original
                // error rather than the creation failure.
                BillingLogs.handler.error(String.format("Error computing offline CustomerInfo. Will return original error. Creation error: %s", Arrays.copyOf(array, 1)), null);
                // The supplier's listener may be null, so it is checked first. The ErrorCallback
                // in payload is always notified, after the listener.
                final Callback listener = (Callback) ((Supplier) this.target).listener;
                if (listener != null) {
                    listener.onError(error);
                }
                ((ErrorCallback) this.payload).onError(error);
                return Unit.INSTANCE;
            }
            case 2: {
                final Map nMap = (Map) p1;
                final Iterable values = nMap.values();
                final ArrayList destination = new ArrayList();
                final Iterator purchaseIterator = values.iterator();

                // Drops PENDING records so that only purchases in any other state turn into
                // products.
                while (purchaseIterator.hasNext()) {
                    final Object element = purchaseIterator.next();
                    if (((PurchaseRecord) element).purchaseState != PurchaseState.PENDING) {
                        destination.add(element);
                    }
                }
                final ProductDetailsCache productCache = (ProductDetailsCache) this.payload;
                final ArrayList entitlementInfos = new ArrayList();

                for (final Object name : destination) {
                    final PurchaseRecord purchase = (PurchaseRecord) name;

                    // Subscriptions get an expiry one day ahead (now plus 86,400,000 ms), while
                    // other categories get null. A SUBS purchase made at time T is reported as
                    // expiring at T plus 24h, computed when the callback runs.
                    final Date date = (purchase.type == ProductCategory.SUBS) ? new Date(new Date().getTime() + TimeUnit.DAYS.toMillis(1L)) : null;

                    final Iterable productIds = purchase.productIds;
                    final Collection destination1 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(productIds, 10));

                    // Builds one PurchasedProduct for each product ID. When the cache has no entry
                    // for an ID, the title is null and EmptyList.INSTANCE is used in place of the cached
                    // entries.
                    for (final Object item : productIds) {
                        final String productId = (String) item;
                        final ProductDetailsEntry productDetailsByIdentifier = (ProductDetailsEntry) productCache.byProductId.get(productId);
                        final String title = (productDetailsByIdentifier != null) ? productDetailsByIdentifier.title : null;
                        destination1.add(new PurchasedProduct(productId, title, purchase, (productDetailsByIdentifier != null) ? productDetailsByIdentifier.entries : kotlin.collections.EmptyList.INSTANCE, date));
                    }

                    kotlin.collections.CollectionsKt.addAll(entitlementInfos, destination1);
                }

                ((PurchasedProductsCallback) this.target).onReceived(entitlementInfos);
                return Unit.INSTANCE;
            }
            case 3:
            {
                final Map nMap = (Map) p1;
                final DeviceIdentifierSync identifierSync = (DeviceIdentifierSync) this.target;
                // Passes the received map to the identifier sync, keyed by the string captured in
                // payload.
                identifierSync.syncIdentifiers((String) this.payload, nMap);
                return Unit.INSTANCE;
            }
            case 4:
            {
                final Map nMap = (Map) p1;
                ((Function1) this.target).invoke(nMap);

                final DeviceIdentifierSync identifierSync = (DeviceIdentifierSync) this.payload;
                final PendingCounter pendingCounter = (PendingCounter) identifierSync.pendingCounter;
                int pendingCount;
                // The current count is read and count minus one written back through setCount
                // while holding the counter's monitor, so two callbacks never lose a decrement.
                synchronized (pendingCounter) {
                    pendingCount = pendingCounter.count;
                    pendingCounter.setCount(pendingCount - 1);
                }
                return Unit.INSTANCE;
            }
            case 5:
            {
                final Function1 callback = (Function1) this.payload;
                // The callback is optional. When it is present, it gets an ErrorEvent wrapping the
                // error captured in target; p1 is ignored.
                if (callback != null) {
                    final PurchaseResult purchaser = (PurchaseResult) this.target;
                    callback.invoke(new ErrorEvent(purchaser));
                }
                return Unit.INSTANCE;
            }
            case 6:
            {
                final CustomerRecord customerInfo = (CustomerRecord) p1;
                final Function2 binaryFunction = (Function2) this.target;
                // Forwards the purchase captured in payload together with the received customer
                // info. A null function makes this a no-op.
                if (binaryFunction != null) {
                    binaryFunction.invoke((PurchaseRecord) this.payload, customerInfo);
                }
                return Unit.INSTANCE;
            }
            case 7:
            {
                final String countryCode = (String) p1;
                final PurchasesCoordinator coordinator = (PurchasesCoordinator) this.target;
                // Stores the storefront country code on the coordinator before reporting success,
                // so the value is already set when onSuccess runs.
                coordinator.storefrontCountryCode = countryCode;
                ((Function1) ((ResultCallbacks) this.payload).onSuccess).invoke(countryCode);
                return Unit.INSTANCE;
            }
            case 8:
            {
                final PurchaseResult error = (PurchaseResult) p1;
                // A non-null p1 means failure and is only reported. Null means success and starts
                // the refresh steps below.
                if (error != null) {
                    final ResultCallbacks errorHandlerCallbacks = (ResultCallbacks) this.target;
                    errorHandlerCallbacks.onError(error);
                } else {
                    final PurchasesCoordinator o = (PurchasesCoordinator) this.payload;
                    // The state change is made under the coordinator's monitor, so a concurrent
                    // setState cannot interleave between current() and the copy.
                    synchronized (o) {
                        final OrchestratorState currentState = o.stateHolder.current();
                        final Map emptyMap = Collections.EMPTY_MAP;
                        // Clears the map held in the current state
                        o.setState(OrchestratorState.copyWith(currentState, emptyMap, false, 29));
                    }
                    final PurchasesCoordinator coordinator = (PurchasesCoordinator) this.payload;
                    // Reads the app user ID after the state reset, so every refresh below uses the
                    // identity that is now current.
                    final String appUserId = coordinator.identityManager.currentAppUserId();
                    final FetchContext identityChange = FetchContext.IdentityChange;
                    final ResultCallbacks callbacks = (ResultCallbacks) this.target;
                    final boolean appInBackground = coordinator.stateHolder.current().appInBackground;
                    final ConfigRepository configRepository = coordinator.configRepository;
                    // Refreshes config, fetches fresh customer info (FETCH_CURRENT) and syncs
                    // attributes for that user, all with the same background flag. Customer info
                    // is delivered to the captured callbacks.
                    configRepository.refresh(appInBackground, appUserId, identityChange, false);
                    coordinator.customerInfoHelper.fetchCustomerInfo(appUserId, CacheFetchPolicy.FETCH_CURRENT, appInBackground, coordinator.backgroundState(), false, callbacks);
                    coordinator.attributesSync.syncAttributes(appUserId, appInBackground, null, null);
                    ((PurchasesCoordinator) this.payload).backupManager.dataChanged();
                }
                return Unit.INSTANCE;
            }
            case 9:
            {
                final PurchaseResult e = (PurchaseResult) p1;
                final PurchasesCoordinator coordinator = (PurchasesCoordinator) this.target;
                final BillingErrorCode googleError = BillingErrorCode.GOOGLE_ERROR;
                // The message lambda is built once and only evaluated inside the log branch that
                // runs.
                final ErrorMessageLambda errorMessage = new ErrorMessageLambda(googleError, e, 2);
                // The log level for GOOGLE_ERROR comes from the code-to-slot mapping table. DEBUG,
                // WARN and INFO are also gated by LogConfig.minLevel, but the error slot always
                // logs.
                switch (ErrorCodeMapper.$SwitchMap$logging$BillingErrorCode[googleError.ordinal()]) {
                    case 1:
                    case 5:
                    case 8:
                    case 9: {
                        final LogLevel logLevel = LogLevel.DEBUG;
                        final LogHandler logHandler = BillingLogs.handler;
                        if (LogConfig.minLevel.compareTo(logLevel) <= 0) {
                            logHandler.debug(LogText.withLevel(logLevel, new StringBuilder("[Purchases] - ")), (String) errorMessage.message());
                        }
                        break;
                    }
                    case 2:
                    case 6:
                    case 12:
                    case 14:
                        BillingLogs.handler.error((String) errorMessage.message(), null);
                        break;
                    case 3:
                    case 10:
                    case 11:
                    case 13: {
                        final LogLevel warn = LogLevel.WARN;
                        final LogHandler logHandler = BillingLogs.handler;
                        if (LogConfig.minLevel.compareTo(warn) <= 0) {
                            logHandler.warn(LogText.withLevel(warn, new StringBuilder("[Purchases] - ")), (String) errorMessage.message());
                        }
                        break;
                    }
                    case 4:
                    case 7: {
                        final LogLevel info = LogLevel.INFO;
                        final LogHandler logHandler = BillingLogs.handler;
                        if (LogConfig.minLevel.compareTo(info) <= 0) {
                            logHandler.info(LogText.withLevel(info, new StringBuilder("[Purchases] - ")), (String) errorMessage.message());
                        }
                        break;
                    }
                    default:
                        break;
                }
                // Clears the coordinator's pending purchase state and its stored callbacks before
                // dispatching the error to the listener in payload.
                coordinator.clearPendingState();
                coordinator.clearCallbacks();
                coordinator.dispatchError((PurchaseFlowListener) this.payload, e);
                return Unit.INSTANCE;
            }
            case 10:
            {
                final PurchaseResult a = (PurchaseResult) p1;
                final PurchasesCoordinator coordinatorReference = (PurchasesCoordinator) this.target;
                final RequestListener requestListener = (RequestListener) this.payload;
                // Wraps the listener and error in a task and posts it to the main thread, so the
                // error reaches the listener there rather than on the thread that invoked this
                // handler.
                final ErrorDeliveryTask errorDeliveryTask = new ErrorDeliveryTask(requestListener, a, 1);
                final OrchestratorCompanion companion = PurchasesCoordinator.Companion;
                coordinatorReference.postToMain(errorDeliveryTask);
                return Unit.INSTANCE;
            }
            case 11:
            {
                // The throwable is not inspected. This body only releases the job slot once the
                // job completes, whatever the outcome.
                final Throwable th = (Throwable) p1;
                final UiConfigLoader offeringsManager = (UiConfigLoader) this.target;
                final Object lock = offeringsManager.lock;
                final kotlinx.coroutines.Job finishedJob = (kotlinx.coroutines.Job) this.payload;
                synchronized (lock) {
                    // Clears currentJob only if it still refers to the job that finished. A newer
                    // job stored in the meantime stays in place.
                    if (offeringsManager.currentJob == finishedJob) {
                        offeringsManager.currentJob = null;
                    }
                }
                return Unit.INSTANCE;
            }
            case 12: {
                final Sequence sequence = (Sequence) p1;
                final Function1 sequenceCallback = (Function1) this.target;
                final androidx.biometric.u_2 mapper = (androidx.biometric.u_2) this.payload;
                // Hands the callback the result of SequencesKt.map applied to the incoming sequence and a
                // MappingLambda built from the captured mapper.
                sequenceCallback.invoke(kotlin.sequences.SequencesKt.map(sequence, new MappingLambda(mapper, 1)));
                return Unit.INSTANCE;
            }
            case 13:
            {
                final PurchaseResult purchaseError = (PurchaseResult) p1;
                final com.google.android.gms.internal.cast.f0_2 requestDeduplicator = (com.google.android.gms.internal.cast.f0_2) this.target;
                final List requestedProductIds = (List) this.payload;
                Iterable pendingCallbacks;
                // The list of waiting callbacks for this exact product ID list is removed while
                // holding the listener's monitor. Each waiter therefore gets the error once, even
                // if another failure arrives for the same key.
                synchronized (requestDeduplicator) {
                    Map requests;
                    synchronized (requestDeduplicator) {
                        requests = (LinkedHashMap) requestDeduplicator.c;
                    }
                    pendingCallbacks = (List) requests.remove(requestedProductIds);
                }
                // When no entry exists for the key, nothing is notified. Otherwise each pair's
                // second element is called with the error.
                if (pendingCallbacks != null) {
                    for (final Object element : pendingCallbacks) {
                        final Pair callbackPair = (Pair) element;
                        final Function1 callback = (Function1) callbackPair.getSecond();
                        callback.invoke(purchaseError);
                    }
                }
                return Unit.INSTANCE;
            }
            case 14:
            {
                final PurchaseResult purchaseResult = (PurchaseResult) p1;
                // Null means the prior step succeeded. The purchase token is then reported to the
                // Amazon PurchasingService as a FULFILLED receipt; a non-null result is only
                // logged.
                if (purchaseResult == null) {
                    final String receiptId = ((PurchaseRecord) this.payload).purchaseToken;
                    PurchasingService.notifyFulfillment(receiptId, FulfillmentResult.FULFILLED);
                } else {
                    BillingLogs.logError(purchaseResult);
                }
                return Unit.INSTANCE;
            }
            case 15: {
            final String token = (String) p1;

            ((StoreBillingWrapper) this.target).tokenCache.add(token, ((PurchaseRecord) this.payload).storeContext);

            return Unit.INSTANCE;
            }
            case 16:
            {
                final ProductCategory productCategory = (ProductCategory) p1;
                final TransactionCallback transactionCallback = (TransactionCallback) this.target;
                final Purchase purchase = (Purchase) this.payload;
                // Converts the Play Billing Purchase with the category received in p1 into a
                // purchase record. The four trailing fields are left null.
                transactionCallback.onTransaction(PurchaseConverters.toPurchaseRecord(purchase, productCategory, null, null, null, null));
                return Unit.INSTANCE;
            }
            case 17:
            {
                final a4.c_2 billingClient = (a4.c_2) p1;
                // Runs call e on the client with the captured activity and request state. A result
                // whose a field is 0 is set to null and not logged.
                a4.k_2 billingResult = billingClient.e((Activity) this.target, (RequestState) this.payload);
                if (billingResult.a == 0) {
                    billingResult = null;
                }
                // Any other result is logged as a GOOGLE_ERROR, at the level chosen through the
                // same mapping table and minLevel gate as case 9.
                if (billingResult != null) {
                    final BillingErrorCode googleError = BillingErrorCode.GOOGLE_ERROR;
                    final BillingErrorMessageLambda errorMessage = new BillingErrorMessageLambda(googleError, billingResult, 1);
                    switch (ErrorCodeMapper.$SwitchMap$logging$BillingErrorCode[googleError.ordinal()]) {
                        case 1:
                        case 5:
                        case 8:
                        case 9: {
                            final LogLevel logLevel = LogLevel.DEBUG;
                            final LogHandler logHandler = BillingLogs.handler;
                            if (LogConfig.minLevel.compareTo(logLevel) <= 0) {
                                logHandler.debug(LogText.withLevel(logLevel, new StringBuilder("[Purchases] - ")), (String) errorMessage.message());
                            }
                            break;
                        }
                        case 2:
                        case 6:
                        case 12:
                        case 14:
                            BillingLogs.handler.error((String) errorMessage.message(), null);
                            break;
                        case 3:
                        case 10:
                        case 11:
                        case 13: {
                            final LogLevel warn = LogLevel.WARN;
                            final LogHandler logHandler = BillingLogs.handler;
                            if (LogConfig.minLevel.compareTo(warn) <= 0) {
                                logHandler.warn(LogText.withLevel(warn, new StringBuilder("[Purchases] - ")), (String) errorMessage.message());
                            }
                            break;
                        }
                        case 4:
                        case 7: {
                            final LogLevel info = LogLevel.INFO;
                            final LogHandler logHandler = BillingLogs.handler;
                            if (LogConfig.minLevel.compareTo(info) <= 0) {
                                logHandler.info(LogText.withLevel(info, new StringBuilder("[Purchases] - ")), (String) errorMessage.message());
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 18: {
                final List inAppPurchases = (List) p1;
                final Function1 purchasesCallback = (Function1) this.target;
                final List previousPurchases = (List) this.payload;
                // Combines the list captured at construction with the in-app list received now
                // through CollectionsKt.plus and passes the result on.
                purchasesCallback.invoke(kotlin.collections.CollectionsKt.plus(previousPurchases, inAppPurchases));
                return Unit.INSTANCE;
            }
            case 19: {
                final Map nMap = (Map) p1;
                final Function1 resultCallback = (Function1) this.target;
                final Iterable nIterable = nMap.values();
                final String purchaseToken = (String) this.payload;
                boolean found = false;
                // An empty collection skips the scan and reports false. Otherwise the scan stops
                // at the first record whose purchaseToken equals the captured string.
                if (!(nIterable instanceof Collection) || !((Collection) nIterable).isEmpty()) {
                    for (final Object purchase : nIterable) {
                        // Intrinsics.areEqual treats null safely, so a null token on either side
                        // matches only another null.
                        if (Intrinsics.areEqual(((PurchaseRecord) purchase).purchaseToken, purchaseToken)) {
                            found = true;
                            break;
                        }
                    }
                }
                resultCallback.invoke(found);
                return Unit.INSTANCE;
            }
            case 20:
            {
                // The integer argument is not used. The handler logs the stored user ID at DEBUG
                // and then resumes the suspended continuation with Unit.
                final Integer i = (Integer) p1;
                final String storedUserId = (String) this.payload;
                final LogLevel myLogLevel = LogLevel.DEBUG;
                final LogHandler logHandler = BillingLogs.handler;
                if (LogConfig.minLevel.compareTo(myLogLevel) <= 0) {
                    logHandler.debug(LogText.withLevel(myLogLevel, new StringBuilder("[Purchases] - ")),
                            "Block store: User ID: " + storedUserId + " stored in Block store.");
                }
                final kotlinx.coroutines.CancellableContinuation continuation = (kotlinx.coroutines.CancellableContinuation) this.target;
                final Unit unit = Unit.INSTANCE;
                // The continuation is resumed whether or not the log line was written.
                BillingLogs.resume(continuation, unit);
                return unit;
            }
            case 21: {
                String productType = "inapp";
                final a4.c_2 client = (a4.c_2) p1;
                final PurchaseQuery query = (PurchaseQuery) this.target;
                final ProductCategory category = ((QueryParams) query.params).productType;
                String typeName;
                // Maps the query's category to a Play Billing product type string. INAPP gives
                // "inapp" and SUBS gives "subs"; any other category gives null and falls back to
                // "inapp".
                switch (category) {
                    case INAPP:
                        typeName = "inapp";
                        break;
                    case SUBS:
                        typeName = "subs";
                        break;
                    default:
                        typeName = null;
                        break;
                }
                try {
                    // Queries purchases of the chosen type on the client for the captured set. The
                    // completion handler is built with index 9 and the query.
                    PurchaseQuery.queryPurchases(query, client, typeName != null ? typeName : productType, (Set) this.payload, new org.apache.cordova.b_2(9, query));
                }
                catch (final StoreException exception) {
                    final Lambda onError = query.onError;
                    final StringBuilder message = new StringBuilder().append(exception.getMessage()).append(": ");
                    final Throwable cause = exception.getCause();
                    final String text = message.append(cause != null ? cause.getMessage() : null).toString();
                    ((Function1) onError).invoke(new PurchaseResult(ResponseInfo.StoreProblemError, text));
                }
                return Unit.INSTANCE;
            }
            case 22: {
                final Map nMap = (Map) p1;
                final PurchaseQuery query = (PurchaseQuery) this.target;
                // Merges the captured map with the newly received map through MapsKt.plus and
                // reports the result to the query's onSuccess.
                final Map mergedPurchases = kotlin.collections.MapsKt.plus((Map) this.payload, nMap);
                ((Function1) query.onSuccess).invoke(mergedPurchases);
                return Unit.INSTANCE;
            }
            case 23: {
                final SessionInfo sessionInfo = (SessionInfo) p1;
                final OfferingResultHandler controller = (OfferingResultHandler) this.payload;
                final String placementKey = (String) this.target;

                // Chooses the offering for the placement key captured in target. Without offering
                // data, the result is null.
                final OfferingData offeringData = sessionInfo.offeringData;
                t0_2 currentOffering;
                if (offeringData != null) {
                    final Object offeringIds = offeringData.offeringIdsByKey;
                    final String mappedOfferingId = (String) ((Map) offeringIds).get(placementKey);
                    t0_2 candidate;
                    // Looks up the offering mapped to this key. An ID that resolves to no offering
                    // also leaves the candidate null.
                    if (mappedOfferingId != null) {
                        candidate = sessionInfo.offeringById(mappedOfferingId);
                    } else {
                        candidate = null;
                    }
                    final String fallbackOfferingId = offeringData.fallbackOfferingId;
                    final t0_2 fallbackOffering = fallbackOfferingId != null ? sessionInfo.offeringById(fallbackOfferingId) : null;

                    // The fallback is used only when the key is absent from the map. With map {a:
                    // X} and fallback F, key "a" gives X (or null if X is not found), while key
                    // "b" gives F.
                    final boolean containsKey = ((Map) offeringIds).containsKey(placementKey);
                    if (candidate == null) {
                        candidate = containsKey ? null : fallbackOffering;
                    }

                    if (candidate != null) {
                        // A chosen offering is passed, with the key and the session's presentation
                        // context, through applyPresentedOfferingContext before delivery.
                        currentOffering = AppMediaUtils.applyPresentedOfferingContext(candidate, placementKey,
                                sessionInfo.presentationContext);
                    } else {
                        currentOffering = null;
                    }
                } else {
                    currentOffering = null;
                }

                if (currentOffering != null) {
                    // A found offering is delivered by a coroutine task launched in the bridge
                    // scope. Otherwise the controller completes at once with null.
                    final OfferingCallbackLambda offeringCallback = new OfferingCallbackLambda(controller, 1);
                    ma.a0_2.i(BridgeUtils.scope, new CoroutineTask(offeringCallback, currentOffering, null, 7));
                } else {
                    ((Supplier) controller).complete(null);
                }
                return Unit.INSTANCE;
            }
            case 24: {
                final Map nMap = (Map) p1;
                final ResultSink resultSink = (ResultSink) this.target;
                final PurchaseRecord purchase = (PurchaseRecord) this.payload;
                // The top-level productIdentifier is the first product ID. productIds must be
                // non-empty, or get(0) throws.
                final Pair productIdentifierPair = new Pair("productIdentifier", purchase.productIds.get(0));
                final Pair customerInfoPair = new Pair("customerInfo", nMap);

                final long purchaseDate = purchase.purchaseTime;
                final String purchaseToken = purchase.purchaseToken;
                final String orderId = purchase.orderId;
                String transactionIdentifier = null;
                // transactionIdentifier is the orderId when one exists. Without an orderId, only
                // Amazon purchases use the purchase token, and every other type gets null.
                if (orderId == null) {
                    if (purchase.purchaseType == PurchaseType.AMAZON_PURCHASE) {
                        transactionIdentifier = purchaseToken;
                    }
                } else {
                    transactionIdentifier = orderId;
                }

                // The outer result has three entries: productIdentifier, customerInfo, and
                // transaction, which is filled after the inner map is built.
                final Pair[] resultPairs = new Pair[3];
                resultPairs[0] = productIdentifierPair;
                resultPairs[1] = customerInfoPair;

                final Pair[] transaction = new Pair[7];
                transaction[0] = new Pair("transactionIdentifier",
                        transactionIdentifier);
                // Inside the transaction, productIdentifier is the first ID of the product ID
                // list (CollectionsKt.first).
                transaction[1] = new Pair("productIdentifier", kotlin.collections.CollectionsKt.first(
                        purchase.productIds));
                transaction[2] = new Pair("purchaseDateMillis", Long.valueOf(purchaseDate));
                // The purchase time goes out twice: as raw epoch milliseconds and as the string
                // from BridgeUtils.formatDate.
                transaction[3] = new Pair("purchaseDate",
                        BridgeUtils.formatDate(new Date(purchaseDate)));
                transaction[4] = new Pair("purchaseToken", purchaseToken);
                transaction[5] = new Pair("originalJson", purchase.originalJson.toString());
                transaction[6] = new Pair("signature", purchase.signature);
                final Map transactionMap = kotlin.collections.MapsKt.mapOf(transaction);
                resultPairs[2] = new Pair("transaction", transactionMap);

                final Map resultMap = kotlin.collections.MapsKt.mapOf(resultPairs);
                ((android.support.v4.media.session.a0_2) resultSink).B(resultMap);

                return Unit.INSTANCE;
            }
            default: {
                final Map nMap = (Map) p1;
                final ResultSink resultSink = (ResultSink) this.target;
                final OperationResult operationResult = (OperationResult) this.payload;
                // Fallback for all other indices: sends a two-entry map to the sink, with the
                // operation result as its result string and the received customer info.
                final Pair keyValuePair = new Pair("result",
                        JsonUtils.toResultString(operationResult));
                final Pair keyValuePair2 = new Pair("customerInfo", nMap);
                final LinkedHashMap linkedHashMap = kotlin.collections.MapsKt.linkedMapOf(new Pair[] { keyValuePair, keyValuePair2 });
                ((android.support.v4.media.session.a0_2) resultSink).B(linkedHashMap);
                return Unit.INSTANCE;
            }
        }
    }
    /**
     * Fixes index 19: target is the Boolean result callback and payload the purchase token to look
     * for.
     */
    public PurchaseHandler(final Function1 callback, final String text) {super(1);
        this.caseIndex = 19;
        this.target = callback;
        this.payload = text;
    }

    /**
     * Fixes index 5. Here target holds the error and payload the callback, which is the reverse of
     * the parameter order.
     */
    public PurchaseHandler(final Function1 callback, final PurchaseResult error) {super(1);
        this.caseIndex = 5;
        this.payload = callback;
        this.target = error;
    }

    /**
     * Fixes index 12: target is the sequence callback and payload the mapper used on each element.
     */
    public PurchaseHandler(final Function1 callback, final androidx.biometric.u_2 mapper) {super(1);
        this.caseIndex = 12;
        this.target = callback;
        this.payload = mapper;
    }

    /**
     * Fixes index 2. Only the callback and the product cache are stored; the ProductBuilder
     * argument is not kept.
     */
    public PurchaseHandler(final PurchasedProductsCallback productsCallback, final ProductBuilder productBuilder, final ProductDetailsCache productCache) {super(1);
        this.caseIndex = 2;
        this.target = productsCallback;
        this.payload = productCache;
    }

    /**
     * Fixes index 4: target is the wrapped callback and payload the sync whose pending counter is
     * decremented.
     */
    public PurchaseHandler(final Function1 callback, final DeviceIdentifierSync identifierSync) {super(1);
        this.caseIndex = 4;
        this.target = callback;
        this.payload = identifierSync;
    }

    /**
     * Fixes index 18: payload holds the earlier purchase list that case 18 combines with the
     * in-app purchases received later.
     */
    public PurchaseHandler(final Function1 callback, final List list) {super(1);
        this.caseIndex = 18;
        this.target = callback;
        this.payload = list;
    }
}
