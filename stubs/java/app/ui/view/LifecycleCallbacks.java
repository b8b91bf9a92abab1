// Stand-in for a lifecycle observer interface (renamed): onStart and onStop, which AppMediaUtils implements empty.
package app.ui.view;

public interface LifecycleCallbacks {
    void onStart();

    void onStop();
}
