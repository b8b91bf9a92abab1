// Stand-in for a RevenueCat queued request (renamed): only passed along here.
package requests;

public class ServiceRequest {
}
