/*
 * Resumption frame for ConfigRepository.loadB: invokeSuspend stores the resumed value in result,
 * sets label's sign bit and re-enters loadB with this same frame.
 */
package app.remoteconfig;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationB0 extends ContinuationImpl {
    public int label;
    public ConfigRepository owner;
    public Object result;
    public final ConfigRepository stateMachine;

    public ContinuationB0(ConfigRepository configRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.stateMachine = configRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.stateMachine.loadB(this);
    }
}
