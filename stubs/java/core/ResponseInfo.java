// Stand-in for RevenueCat's PurchasesErrorCode (renamed): the one error-code enum; store.ResponseInfo and purchases.ResponseInfo are its other names (interfaces it implements).
package core;

public enum ResponseInfo implements store.ResponseInfo, purchases.ResponseInfo {
    UnknownError("Unknown error."),
    PurchaseCancelledError("Purchase was cancelled."),
    StoreProblemError("There was a problem with the store."),
    PurchaseNotAllowedError("The device or user is not allowed to make the purchase."),
    PurchaseInvalidError("One or more of the arguments provided are invalid."),
    ProductNotAvailableForPurchaseError("The product is not available for purchase."),
    ProductAlreadyPurchasedError("This product is already active for the user."),
    NetworkError("Error performing request.");

    public final String description;

    ResponseInfo(String description) {
        this.description = description;
    }
}
