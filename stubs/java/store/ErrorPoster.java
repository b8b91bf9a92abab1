// Stand-in for RevenueCat's main-thread error rethrow (renamed): run throws the failure on the thread it is posted to.
package store;

public class ErrorPoster implements Runnable {
    public final int kind;
    public final Throwable error;

    public ErrorPoster(Throwable error, int kind) {
        this.kind = kind;
        this.error = error;
    }

    @Override
    public void run() {
        if (error instanceof RuntimeException) {
            throw (RuntimeException) error;
        }
        if (error instanceof Error) {
            throw (Error) error;
        }
        throw new RuntimeException(error);
    }
}
