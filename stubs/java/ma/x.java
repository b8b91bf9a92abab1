// Stand-in for kotlinx.coroutines.CoroutineScope (shrunk name): the real interface under a third name; ma.a0_2 hands out scopes that are both names.
package ma;

public interface x extends coroutines.CoroutineScope {
}
