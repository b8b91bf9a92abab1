// Stand-in for RevenueCat's "RC" container format error (shrunk name): the same error as storage.ContainerFormatException, under the name AppMediaUtils throws; the code is not kept.
package storage;

public final class k0_2 extends ContainerFormatException {
    public k0_2(String message, int code) {
        super(message);
    }
}
