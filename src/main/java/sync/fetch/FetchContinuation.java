/*
 * Runs one fetch through client. invoke makes a fresh copy bound to the given completion through h,
 * then runs i on it. i builds a request, submits it with client.c and attaches a success and a
 * failure handler, both of which report to listener.
 */
package sync.fetch;

import kotlin.jvm.functions.Function2;

import purchases.internal.callbacks.ConfigMapper;

import purchases.internal.callbacks.ResultListener;

import app.remoteconfig.y_2;

import f5.k_2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import s5.f_2;

import t9.d_2;

import v9.h_2;

public final class FetchContinuation extends h_2 implements Function2 {

    public final s5.a_2 client;
    public final w4.a_2 settings;
    public final ResultListener listener;

    public FetchContinuation(s5.a_2 client, w4.a_2 settings, ResultListener listener, d_2 completion) {
        super(2, completion);
        this.client = client;
        this.settings = settings;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // h copies all three fields into a new instance, so each run carries its own completion.
        FetchContinuation continuation = (FetchContinuation) h((CoroutineScope) receiver, (d_2) completion);
        Unit result = Unit.INSTANCE;
        continuation.i(result);
        return result;
    }

    @Override
    public final d_2 h(Object value, d_2 completion) {
        return new FetchContinuation(this.client, this.settings, this.listener, completion);
    }

    // Builds the API call, runs it through the client and reports success or failure to the listener.
    @Override
    public final Object i(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        s5.a_2 client = this.client;
        k_2 request = k_2.b();
        // All fields are set on the builder before request.a() turns it into the request passed to
        // client.c.
        request.a = new d5.d_2[]{s5.b_2.c};
        request.d = new f_2(client, this.settings, 0);
        request.b = false;
        request.c = 1669;
        y_2 task = client.c(1, request.a());
        ResultListener listener = this.listener;
        ConfigMapper mapper = new ConfigMapper(12, listener);
        task.c(new org.apache.cordova.b_2(3, mapper));
        task.b(new org.apache.cordova.b_2(4, listener));
        // Returns Unit.INSTANCE right after registering the handlers, so results reach listener only
        // through them.
        return Unit.INSTANCE;
    }
}
