/*
 * Resumption state for StartupTask.runTask. Each resume stores the result, sets the sign bit of
 * label and runs runTask again, and returns what runTask returned: its result, or
 * COROUTINE_SUSPENDED when it suspended again.
 */
package app.remoteconfig;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigContinuation extends ContinuationImpl {
    public StartupTask owner;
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
        return StartupTask.runTask(this.task, this);
    }
}
