/*
 * Resumption frame for ConfigRepository.loadC: invokeSuspend stores the resumed value in result,
 * sets label's sign bit and re-enters loadC with this frame.
 */
package app.remoteconfig;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationC0 extends ContinuationImpl {
    public int label;
    public Object result;
    public final ConfigRepository stateMachine;

    public ContinuationC0(ConfigRepository configRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.stateMachine = configRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.stateMachine.loadC(this);
    }
}
