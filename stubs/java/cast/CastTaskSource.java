// Stand-in for a Cast task source (renamed): run starts the task; onComplete attaches its success and failure listeners.
package cast;

public interface CastTaskSource {
    CastTaskSource run();

    void onComplete(Runnable onSuccess, tasks.FailureListener onFailure);
}
