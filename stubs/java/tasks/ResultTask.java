// Stand-in for AndroidX's font-request task (renamed): a Callable.
package tasks;

import java.util.concurrent.Callable;

public interface ResultTask extends Callable<Object> {
}
