/*
 * Resumption state for ConfigRepository.fetchSection. It keeps section, sections and the last
 * result across suspensions. When resumed, it re-enters fetchSection with null for the other two
 * arguments and itself as the continuation.
 */
package app.remoteconfig;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoteConfigSectionContinuation extends ContinuationImpl {
    public ConfigSection section;
    public List sections;
    public Object result;
    public int label;
    public final ConfigRepository repository;

    public RemoteConfigSectionContinuation(ConfigRepository configRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = configRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags the resume and leaves the lower state bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return ConfigRepository.fetchSection(this.repository, null, null, this);
    }
}
