// Stand-in for RevenueCat's compiled suspend lambdas over ResponseParseCoroutine.kt: one runs parseResponse (raw answer, attempt, cached state, request time), the other fetchMapped (section, keys, mapper).
package app.remoteconfig;

import java.util.Date;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import purchases.internal.callbacks.ConfigMapper;
import storage.RawConfigResponse;

public final class ResponseParseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RawConfigResponse raw;
    public final ConfigRepository repository;
    public final int token;
    public final PersistedRemoteConfigState state;
    public final Date date;
    public final ConfigSection section;
    public final List keys;
    public final ConfigMapper mapper;
    public int label;

    public ResponseParseCoroutine(RawConfigResponse raw, ConfigRepository repository, int token, PersistedRemoteConfigState state, Date date, Continuation completion) {
        super(2, completion);
        this.raw = raw;
        this.repository = repository;
        this.token = token;
        this.state = state;
        this.date = date;
        this.section = null;
        this.keys = null;
        this.mapper = null;
    }

    public ResponseParseCoroutine(ConfigRepository repository, ConfigSection section, List keys, ConfigMapper mapper, Continuation completion) {
        super(2, completion);
        this.raw = null;
        this.repository = repository;
        this.token = 0;
        this.state = null;
        this.date = null;
        this.section = section;
        this.keys = keys;
        this.mapper = mapper;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ResponseParseCoroutine) create(scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return this.raw != null
                ? new ResponseParseCoroutine(this.raw, this.repository, this.token, this.state, this.date, completion)
                : new ResponseParseCoroutine(this.repository, this.section, this.keys, this.mapper, completion);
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
        return this.raw != null
                ? ResponseParseCoroutineKt.parseResponse(this.repository, this.raw, this.token, this.state, this.date, this)
                : ResponseParseCoroutineKt.fetchMapped(this.repository, this.section, this.keys, this.mapper, this);
    }
}
