// Stand-in for RevenueCat's LogIntent under a sixth renamed name: an interface over the one enum logging.LogIntent, whose constants these are (a store.BillingErrorCode, as the log messages take it).
package logs;

public interface BillingErrorCode extends store.BillingErrorCode {
    BillingErrorCode DEBUG = logging.LogIntent.DEBUG;
    BillingErrorCode GOOGLE_ERROR = logging.LogIntent.GOOGLE_ERROR;
    BillingErrorCode RC_PURCHASE_SUCCESS = logging.LogIntent.RC_PURCHASE_SUCCESS;
}
