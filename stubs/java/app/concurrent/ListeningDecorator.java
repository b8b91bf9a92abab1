// Stand-in for Guava's MoreExecutors.listeningDecorator (renamed; Guava's own decorator class is private): runs every task on the wrapped executor service.
package app.concurrent;

import com.google.common.util.concurrent.AbstractListeningExecutorService;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Forwards each task and each lifecycle call to the wrapped ExecutorService and keeps no state of
 * its own.
 */
public class ListeningDecorator extends AbstractListeningExecutorService {
    public final ExecutorService delegate;

    public ListeningDecorator(ExecutorService delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        this.delegate.execute(command);
    }

    @Override
    public void shutdown() {
        this.delegate.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        return this.delegate.shutdownNow();
    }

    @Override
    public boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, unit);
    }
}
