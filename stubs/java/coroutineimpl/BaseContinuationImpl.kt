// Stand-in for Kotlin's kotlin.coroutines.jvm.internal.BaseContinuationImpl (renamed): the base of v9.h_2, the compiled coroutine frame that Kotlin code extends (Kotlin cannot extend the stdlib's internal one); resumeWith runs invokeSuspend and, unless it suspended, hands its result (or failure) to the completion.
package coroutineimpl

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class BaseContinuationImpl(@JvmField val completion: Continuation<Any?>?) : t9.d_2 {
    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    final override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = invokeSuspend(result.getOrThrow())
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (failure: Throwable) {
            Result.failure(failure)
        }
        completion?.resumeWith(outcome)
    }
}
