// Stand-in for RevenueCat's PurchasesErrorCode under a third renamed name: an interface over the one enum core.ResponseInfo, whose constants these are.
package purchases;

public interface ResponseInfo {
    ResponseInfo UnknownError = core.ResponseInfo.UnknownError;
    ResponseInfo StoreProblemError = core.ResponseInfo.StoreProblemError;
}
