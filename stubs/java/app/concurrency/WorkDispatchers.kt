// Stand-in for RevenueCat hybrid's dispatcher holder (renamed): dispatcher is a lazy ma.v_2 over kotlinx's Default dispatcher.
package app.concurrency

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

object WorkDispatchers {
    @JvmField
    val dispatcher: Lazy<ma.v_2> = lazy { Default }

    private object Default : ma.v_2() {
        override fun dispatch(context: CoroutineContext, block: Runnable) = Dispatchers.Default.dispatch(context, block)
    }
}
