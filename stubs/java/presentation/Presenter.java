// Stand-in for RevenueCat's main-thread helper's second part (renamed): only held.
package presentation;

public class Presenter {
}
