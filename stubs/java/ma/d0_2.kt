// Stand-in for kotlinx.coroutines.Job (shrunk name): wraps a real job; h(continuation) is join() called with an explicit continuation.
package ma

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job

class d0_2(@JvmField val job: Job) {
    fun h(completion: t9.d_2): Any? {
        val join: suspend () -> Unit = { job.join() }
        return join.startCoroutineUninterceptedOrReturn(completion)
    }
}
