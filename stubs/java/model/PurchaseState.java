// Stand-in for RevenueCat's PurchaseState (renamed).
package model;

public enum PurchaseState {
    PURCHASED,
    PENDING
}
