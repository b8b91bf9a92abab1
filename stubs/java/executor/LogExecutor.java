// Stand-in for a shrunk executor (renamed): an Executor.
package executor;

import java.util.concurrent.Executor;

public interface LogExecutor extends Executor {
}
