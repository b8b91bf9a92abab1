// Stand-in for kotlinx.coroutines.CoroutineDispatcher (shrunk name): the real dispatcher class under another name.
package ma

import kotlinx.coroutines.CoroutineDispatcher

abstract class v_2 : CoroutineDispatcher()
