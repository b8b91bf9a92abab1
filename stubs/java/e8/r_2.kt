// Stand-in for RevenueCat's blob load lambda (shrunk name): a suspend function of the scope that loads one blob through the loader and answers whether it did.
package e8

import kotlinx.coroutines.CoroutineScope

class r_2(private val loader: storage.i_2, private val blob: Any, private val extra: Any?, private val kind: Int) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = loader.load(blob)
}
