// Stand-in for RevenueCat's pending Amazon user-data request (renamed): its error callback.
package amazon;

public class PendingUserRequest {
    public final Object onError;

    public PendingUserRequest(Object onError) {
        this.onError = onError;
    }
}
