// Stand-in for a RevenueCat callback registry (shrunk name): C takes one callback.
package q8;

public interface j_2 {
    void C(ba.l_2 callback);
}
