/*
 * Resumption state for ConfigRepository.fetchSource, holding a repository, the fields mask and a
 * string value across suspensions. Resuming stores the result, sets label's sign bit and re-enters
 * fetchSource with null arguments and this object.
 */
package app.remoteconfig;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceContinuation extends ContinuationImpl {
    public ConfigRepository owner;
    public String fieldsMask;
    public String value;
    public Object result;
    public int label;
    public final ConfigRepository repository;

    public SourceContinuation(ConfigRepository configRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = configRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ConfigRepository.fetchSource(this.repository, null, null, this);
    }
}
