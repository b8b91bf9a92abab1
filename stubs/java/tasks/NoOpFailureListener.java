// Stand-in for a failure listener that ignores the failure (renamed).
package tasks;

public final class NoOpFailureListener implements FailureListener {
    public static final NoOpFailureListener INSTANCE = new NoOpFailureListener();

    private NoOpFailureListener() {
    }

    @Override
    public void onError(Exception e) {
    }
}
