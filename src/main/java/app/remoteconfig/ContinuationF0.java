/*
 * Resumption frame for the static ConfigRepository.loadF, with owner and section fields;
 * invokeSuspend stores the resumed value, sets label's sign bit and calls loadF with the captured
 * repository, a null middle argument and this frame.
 */
package app.remoteconfig;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationF0 extends ContinuationImpl {
    public int label;
    public ConfigRepository owner;
    public Object result;
    public ConfigSection section;
    public final ConfigRepository stateMachine;

    public ContinuationF0(ConfigRepository configRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.stateMachine = configRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ConfigRepository.loadF(this.stateMachine, null, this);
    }
}
