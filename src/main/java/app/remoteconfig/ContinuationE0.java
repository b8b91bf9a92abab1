/*
 * Resumption frame for ConfigRepository.loadE with extra key, owner and section fields;
 * invokeSuspend stores the resumed value, sets label's sign bit and re-enters loadE with null for
 * both leading arguments and this frame last.
 */
package app.remoteconfig;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationE0 extends ContinuationImpl {
    public int label;
    public String key;
    public ConfigRepository owner;
    public Object result;
    public ConfigSection section;
    public final ConfigRepository stateMachine;

    public ContinuationE0(ConfigRepository configRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.stateMachine = configRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.stateMachine.loadE(null, null, this);
    }
}
