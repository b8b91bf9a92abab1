// Stand-in for RevenueCat's backend failure classification: whether a failed request may be tried again.
package network;

public enum FailureBehavior {
    SHOULD_RETRY,
    SHOULD_NOT_RETRY
}
