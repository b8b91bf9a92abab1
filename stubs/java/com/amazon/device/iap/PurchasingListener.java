// Stand-in for Amazon IAP's PurchasingListener: the stand-in service never answers it (no user, product or purchase data here).
package com.amazon.device.iap;

public interface PurchasingListener {
}
