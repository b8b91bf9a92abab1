// Stand-in for Play services' OnFailureListener (renamed): told when a task fails.
package tasks;

public interface FailureListener {
    void onError(Exception e);
}
