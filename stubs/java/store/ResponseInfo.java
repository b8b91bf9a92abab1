// Stand-in for RevenueCat's PurchasesErrorCode under a second renamed name: an interface over the one enum core.ResponseInfo, whose constant this is.
package store;

public interface ResponseInfo {
    ResponseInfo PurchaseInvalidError = core.ResponseInfo.PurchaseInvalidError;
}
