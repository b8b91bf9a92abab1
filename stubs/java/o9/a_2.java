// Stand-in for javax.inject.Provider (shrunk name): get() hands out one value.
package o9;

public interface a_2 {
    Object get();
}
