// Stand-in for RevenueCat's purchase store type (renamed).
package model;

public enum PurchaseType {
    GOOGLE_PURCHASE,
    AMAZON_PURCHASE
}
