// Stand-in for a RevenueCat holder of an optional error listener (shrunk name): l() is that listener or null.
package m7;

public interface k_2 {
    k7.n2_2 l();
}
