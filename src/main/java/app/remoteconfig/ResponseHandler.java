/*
 * Callback for a config request that remembers the request counter value at creation; when a
 * response arrives it schedules a CoroutineTask on the repository's scope only if the repository's
 * counter still equals that value, and always returns Unit.
 */
package app.remoteconfig;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import k7.UnitArgument;

import ma.CoroutineUtils;

import kotlin.Unit;

public final class ResponseHandler extends Lambda implements Function2 {
    public final int expectedCount;
    public final ConfigRepository repository;

    public ResponseHandler(ConfigRepository configRepository, int expectedCount) {
        super(2);
        this.repository = configRepository;
        this.expectedCount = expectedCount;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        ConfigResponse configResponse = (ConfigResponse) first;
        UnitArgument unitArgument = (UnitArgument) second;
        Intrinsics.checkNotNullParameter(configResponse, "response");
        Intrinsics.checkNotNullParameter(unitArgument, "<anonymous parameter 1>");
        ConfigRepository configRepository = this.repository;
        int currentCount = configRepository.requestCount.get();
        int expected = this.expectedCount;
        // Ignore responses that belong to an outdated request
        if (currentCount == expected) {
            // For example, a handler made with 3 drops its response if the counter has since
            // become 4.
            CoroutineUtils.launch(configRepository.scope, new CoroutineTask(configRepository, expected, configResponse, null, 1));
        }
        return Unit.INSTANCE;
    }
}
