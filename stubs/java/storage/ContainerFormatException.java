// Stand-in for RevenueCat's config container format error: the body is not a well-formed container.
package storage;

public class ContainerFormatException extends RuntimeException {
    public ContainerFormatException(String message) {
        super(message);
    }
}
