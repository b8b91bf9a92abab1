/*
 * Creates threads through the platform default factory and renames each one with a fixed prefix
 * plus a counter, so the threads are numbered in the order they are created.
 */
package app.billing;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class BillingThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCount = new AtomicInteger(1);
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

    public BillingThreadFactory(BillingConnector billingConnector) {}

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = defaultFactory.newThread(runnable);
        // getAndIncrement is atomic, so concurrent callers never share a suffix; the first thread
        // gets 1, the next 2.
        thread.setName("PlayBillingLibrary-" + threadCount.getAndIncrement());
        return thread;
    }
}
