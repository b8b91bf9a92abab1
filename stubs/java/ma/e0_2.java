// Stand-in for kotlinx.coroutines.Job as RevenueCat's loaders hold it (shrunk name): only compared here.
package ma;

public interface e0_2 {
}
