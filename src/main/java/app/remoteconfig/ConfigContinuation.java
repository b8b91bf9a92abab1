/*
 * Resumption state for StartupTask.runTask. Each resume stores the result, sets the sign bit of
 * label and runs runTask again. It then reports COROUTINE_SUSPENDED, whatever runTask returned.
 */
package app.remoteconfig;

import coroutineimpl.ContinuationImpl;
import coroutineintrinsics.CoroutineSingletons;

public final class ConfigContinuation extends ContinuationImpl {
    public StartupTask cause;
    public Object result;
    public int label;
    public final StartupTask task;

    public ConfigContinuation(StartupTask startupTask, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.task = startupTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        StartupTask.runTask(this.task, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
