// Stand-in for Guava's MoreExecutors.directExecutor() (renamed): runs each task on the calling thread.
package futures;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

public final class DirectExecutor {
    public static final Executor INSTANCE = MoreExecutors.directExecutor();

    private DirectExecutor() {
    }
}
