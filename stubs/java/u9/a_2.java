// Stand-in for Kotlin's kotlin.coroutines.intrinsics.CoroutineSingletons (shrunk name): COROUTINE_SUSPENDED is the stdlib's own marker.
package u9;

public final class a_2 {
    public static final Object COROUTINE_SUSPENDED = coroutineintrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

    private a_2() {
    }
}
