// Stand-in for RevenueCat hybrid's dispatcher holder (renamed): dispatcher is a lazy dispatcher that hands its blocks to kotlinx's Default dispatcher.
package app.concurrency

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher

object WorkDispatchers {
    @JvmField
    val dispatcher: Lazy<CoroutineDispatcher> = lazy { Default }

    private object Default : CoroutineDispatcher() {
        override fun dispatch(context: CoroutineContext, block: Runnable) = Dispatchers.Default.dispatch(context, block)
    }
}
