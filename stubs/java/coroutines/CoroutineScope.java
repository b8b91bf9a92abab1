// Stand-in for kotlinx.coroutines.CoroutineScope (renamed): the real interface under a second name.
package coroutines;

public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
