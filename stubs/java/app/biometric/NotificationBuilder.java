// Stand-in for a shrunk static-helper class: errorFromBillingCode is RevenueCat's billing-code error mapping.
package app.biometric;

/**
 * Maps a response code to a core.ResponseInfo value with a switch and pairs it with the message in
 * a PurchaseResult; unlisted codes give UnknownError.
 */
public final class NotificationBuilder {
    private NotificationBuilder() {
    }

    /** RevenueCat's mapping of a Play Billing response code to its error code, with the message. */
    public static purchases.PurchaseResult errorFromBillingCode(int responseCode, String message) {
        core.ResponseInfo code;
        switch (responseCode) {
            case -3:
            case -1:
            case 2:
            case 6:
                code = core.ResponseInfo.StoreProblemError;
                break;
            case -2:
            case 3:
            case 8:
                code = core.ResponseInfo.PurchaseNotAllowedError;
                break;
            case 1:
                code = core.ResponseInfo.PurchaseCancelledError;
                break;
            case 4:
                code = core.ResponseInfo.ProductNotAvailableForPurchaseError;
                break;
            case 5:
                code = core.ResponseInfo.PurchaseInvalidError;
                break;
            case 7:
                code = core.ResponseInfo.ProductAlreadyPurchasedError;
                break;
            case 12:
                code = core.ResponseInfo.NetworkError;
                break;
            default:
                code = core.ResponseInfo.UnknownError;
                break;
        }
        return new purchases.PurchaseResult(code, message);
    }
}
