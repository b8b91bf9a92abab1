// Stand-in for RevenueCat's PurchasesError as the sync reporting reads it (renamed): the error code and message.
package purchase;

public class ResponseInfo {
    public final Integer code;
    public final String message;

    public ResponseInfo(Integer code, String message) {
        this.code = code;
        this.message = message;
    }

    public Integer getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }
}
