// Stand-in for Guava's ListeningExecutorService (renamed): an executor service whose futures can be listened to.
package app.concurrent;

import java.util.concurrent.ExecutorService;

public interface ListeningExecutorService extends ExecutorService {
}
