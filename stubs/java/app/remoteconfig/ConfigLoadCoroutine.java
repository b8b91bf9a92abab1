// Stand-in for RevenueCat's compiled suspend lambda over ConfigLoadCoroutine.kt: kind 1 runs loadConfigSection, kind 0 loadConfigAll.
package app.remoteconfig;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ConfigLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConfigRepository repository;
    public final ConfigSection section;
    public final int kind;
    public int label;

    public ConfigLoadCoroutine(ConfigRepository repository, ConfigSection section, Continuation completion, int kind) {
        super(2, completion);
        this.repository = repository;
        this.section = section;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ConfigLoadCoroutine) create(scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ConfigLoadCoroutine(this.repository, this.section, completion, this.kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // Any nonzero label returns result here, whereas a compiled suspend lambda throws
        // IllegalStateException for a label it never set.
        if (this.label != 0) {
            return result;
        }
        this.label = 1;
        return this.kind == 1
                ? ConfigLoadCoroutineKt.loadConfigSection(this.repository, this.section, this)
                : ConfigLoadCoroutineKt.loadConfigAll(this.repository, this.section, this);
    }
}
