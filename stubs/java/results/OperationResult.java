// Stand-in for RevenueCat hybrid's operation result (renamed): its name goes to the JS bridge.
package results;

public enum OperationResult {
    SUCCESS
}
