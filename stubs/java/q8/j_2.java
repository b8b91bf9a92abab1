// Stand-in for a RevenueCat callback registry (shrunk name): C takes one callback.
package q8;

public interface j_2 {
    void C(kotlin.jvm.functions.Function1 callback);
}
