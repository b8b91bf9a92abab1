// Stand-in for RevenueCat's offerings loader (renamed): the job loading now, guarded by lock.
package config;

public class UiConfigLoader {
    public final Object lock = new Object();
    public kotlinx.coroutines.Job currentJob;
}
