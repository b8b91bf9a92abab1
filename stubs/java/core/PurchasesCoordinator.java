// Stand-in for RevenueCat's PurchasesOrchestrator (renamed): its state, identity and storefront; customer info comes from the stand-in RevenueCat backend (CustomerInfoHelper), which knows no purchase, so every customer has no entitlement.
package core;

import android.app.backup.BackupManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

/**
 * Holds the orchestrator's state, identity and storefront; every customer-info request succeeds at
 * once with a customer holding no entitlement.
 */
public class PurchasesCoordinator {
    public static final companions.OrchestratorCompanion Companion = new companions.OrchestratorCompanion();

    public String storefrontCountryCode;
    public final StateHolder stateHolder = new StateHolder();
    public final IdentityManager identityManager;
    public app.remoteconfig.ConfigRepository configRepository;
    public final CustomerInfoHelper customerInfoHelper = new CustomerInfoHelper();
    public final AttributesSync attributesSync = new AttributesSync();
    public final BackupManager backupManager;

    public PurchasesCoordinator(Context context, String appUserId) {
        this.identityManager = new IdentityManager(appUserId);
        this.backupManager = new BackupManager(context);
    }

    public synchronized void setState(OrchestratorState state) {
        stateHolder.state = state;
    }

    public boolean backgroundState() {
        return stateHolder.current().appInBackground;
    }

    public void clearPendingState() {
        setState(OrchestratorState.copyWith(stateHolder.current(), Collections.EMPTY_MAP, false, 29));
    }

    public void clearCallbacks() {
        stateHolder.current().purchaseCallbacks.clear();
    }

    public void dispatchError(results.PurchaseFlowListener listener, PurchaseResult error) {
        listener.onError(error);
    }

    public void postToMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static class StateHolder {
        public OrchestratorState state = new OrchestratorState(false, new java.util.LinkedHashMap());

        public OrchestratorState current() {
            return state;
        }
    }

    public static class IdentityManager {
        public String appUserId;

        public IdentityManager(String appUserId) {
            this.appUserId = appUserId;
        }

        public String currentAppUserId() {
            return appUserId;
        }
    }

    /** The RevenueCat backend: answers every customer-info request with a customer who has no entitlement. */
    public static class CustomerInfoHelper {
        /**
         * Ignores the cache policy and flags and never calls the error callback, unlike
         * RevenueCat, which fetches from its backend and can fail.
         */
        public void fetchCustomerInfo(String appUserId, CacheFetchPolicy policy, boolean appInBackground, boolean firstFetch,
                boolean allowSharingPlayStoreAccount, ResultCallbacks callbacks) {
            ((kotlin.jvm.functions.Function1) callbacks.onSuccess).invoke(new CustomerRecord(appUserId));
        }
    }

    /** Subscriber attributes: there are none to send here. */
    public static class AttributesSync {
        /**
         * Empty body: neither onComplete nor onError is ever called.
         */
        public void syncAttributes(String appUserId, boolean appInBackground, Object onComplete, Object onError) {
        }
    }
}
