// Stand-in for RevenueCat's offerings cache's owner (renamed): only held.
package validation;

public class ValidationHelper {
}
