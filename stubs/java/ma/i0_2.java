// Stand-in for kotlinx.coroutines.Dispatchers (shrunk name): a is Default, b is IO.
package ma;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class i0_2 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private i0_2() {
    }
}
