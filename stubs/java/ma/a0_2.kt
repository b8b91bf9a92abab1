// Stand-in for kotlinx.coroutines' builders (shrunk name): a makes a scope, i launches a compiled frame (invoke starts it), o is withContext (a suspend lambda frame from Kotlin, a SerializeTask with an explicit continuation from Java).
package ma

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object a0_2 {
    /** A scope over context as it is (kotlinx's CoroutineScope(context) would add a Job to a context without one). */
    @JvmStatic
    fun a(context: CoroutineContext): CoroutineScope = Scope(context)

    /** launch of a compiled frame (a Function2 of scope and continuation, such as a v9.h_2 frame). */
    @JvmStatic
    fun i(scope: CoroutineScope, task: Function2<Any?, Any?, Any?>): Job = launchFrame(scope, task)

    /** withContext(context) running a compiled suspend lambda frame. */
    @JvmStatic
    suspend fun o(context: CoroutineContext, lambda: Function2<Any?, Any?, Any?>): Any? =
        withContext(context) { runFrame(lambda, this) }

    /** withContext(dispatcher) { task() }, called with an explicit continuation. */
    @JvmStatic
    fun o(dispatcher: kotlinx.coroutines.CoroutineDispatcher, task: app.serialization.SerializeTask, completion: t9.d_2): Any? {
        val block: suspend () -> Any? = { withContext(dispatcher) { task.invoke() } }
        return block.startCoroutineUninterceptedOrReturn(completion)
    }

    @JvmStatic
    fun launchFrame(scope: CoroutineScope, frame: Function2<Any?, Any?, Any?>): Job =
        scope.launch { runFrame(frame, this) }

    /** Starts a compiled frame: invoke(scope, continuation), which returns its result or COROUTINE_SUSPENDED. */
    @JvmStatic
    suspend fun runFrame(frame: Function2<Any?, Any?, Any?>, scope: CoroutineScope): Any? =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            frame.invoke(Scope(scope.coroutineContext), Completion(continuation))
        }

    /** A scope over a context, as it is. */
    private class Scope(override val coroutineContext: CoroutineContext) : CoroutineScope

    /** A real continuation under the frames' continuation name (t9.d_2). */
    private class Completion(private val delegate: kotlin.coroutines.Continuation<Any?>) : t9.d_2 {
        override val context: CoroutineContext get() = delegate.context

        override fun resumeWith(result: Result<Any?>) = delegate.resumeWith(result)
    }
}
