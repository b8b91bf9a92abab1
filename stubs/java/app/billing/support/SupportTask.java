// Stand-in for the Cast framework's guarded session task (renamed): runs the task for the session holder.
package app.billing.support;

public final class SupportTask implements Runnable {
    public final Object context;
    public final Object holder;
    public final Runnable task;

    public SupportTask(Object context, Object holder, Runnable task) {
        this.context = context;
        this.holder = holder;
        this.task = task;
    }

    @Override
    public void run() {
        this.task.run();
    }
}
