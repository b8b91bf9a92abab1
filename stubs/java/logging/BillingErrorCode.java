// Stand-in for RevenueCat's LogIntent under a second renamed name: an interface over the one enum logging.LogIntent, whose constant this is.
package logging;

public interface BillingErrorCode {
    BillingErrorCode GOOGLE_ERROR = LogIntent.GOOGLE_ERROR;

    int ordinal();
}
