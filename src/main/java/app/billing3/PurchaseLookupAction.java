/*
 * Callback that searches a list of purchases for the one matching a stored SKU and reports the
 * outcome. A match goes to the observer's onPurchaseFound, and no match goes to the
 * PurchaseHandler as a PurchaseInvalidError result naming the SKU. The two kinds differ only in
 * how a purchase is matched.
 */
package app.billing3;

import callbacks.ImageLoadCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import store.PurchaseObserver;
import store.PurchaseResult;
import store.ResponseInfo;

import kotlin.Unit;

import purchases.internal.callbacks.PurchaseHandler;

import model.Purchase;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class PurchaseLookupAction extends Lambda<Object> implements ImageLoadCallback {
    public final int kind;
    public final PurchaseHandler callback;
    public final PurchaseObserver observer;
    public final String sku;

    public PurchaseLookupAction(PurchaseObserver purchaseObserver, String sku, PurchaseHandler purchaseHandler, int kind) {
        super(1);
        this.kind = kind;
        this.observer = purchaseObserver;
        this.sku = sku;
        this.callback = purchaseHandler;
    }

    @Override // callbacks.ImageLoadCallback
    public final Object invoke(Object obj) {
        PurchaseResult purchaseResult;
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                Iterator it = list.iterator();
                // Kind 0 compares the SKU only with each purchase's first SKU, so every purchase
                // must list at least one. The first matching purchase wins, and obj is reset to
                // null when none matches.
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    } else {
                        obj = it.next();
                        if (Intrinsics.areEqual(this.sku, ((Purchase) obj).skus.get(0))) {
                            break;
                        }
                    }
                }
                Purchase purchase = (Purchase) obj;
                if (purchase != null) {
                    this.observer.onPurchaseFound(purchase);
                } else {
                    PurchaseHandler purchaseHandler = this.callback;
                    ResponseInfo responseInfo = ResponseInfo.PurchaseInvalidError;
                    // For SKU "gold" the message reads "Couldn't find existing purchase for SKU:
                    // gold".
                    String format = String.format("Couldn't find existing purchase for SKU: %s", Arrays.copyOf(new Object[]{this.sku}, 1));
                    purchaseResult = new PurchaseResult(responseInfo, format);
                    purchaseHandler.invoke(purchaseResult);
                }
                // The caller gets no data back; results travel only through the two callbacks.
                return Unit.INSTANCE;
            default:
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(list2, "purchasesList");
                Iterator it2 = list2.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        obj = null;
                        break;
                    } else {
                        obj = it2.next();
                        // The default kind accepts a purchase that lists the SKU anywhere. For SKU
                        // "a" and a purchase with SKUs [b, a], this kind finds it, while kind 0
                        // would report it missing.
                        if (((Purchase) obj).skus.contains(this.sku)) {
                            break;
                        }
                    }
                }
                Purchase purchase2 = (Purchase) obj;
                if (purchase2 != null) {
                    this.observer.onPurchaseFound(purchase2);
                } else {
                    PurchaseHandler purchaseHandler2 = this.callback;
                    ResponseInfo responseInfo2 = ResponseInfo.PurchaseInvalidError;
                    String format2 = String.format("Couldn't find existing purchase for SKU: %s", Arrays.copyOf(new Object[]{this.sku}, 1));
                    purchaseResult = new PurchaseResult(responseInfo2, format2);
                    purchaseHandler2.invoke(purchaseResult);
                }
                return Unit.INSTANCE;
        }
    }
}
