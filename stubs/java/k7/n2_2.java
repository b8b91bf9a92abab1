// Stand-in for a RevenueCat error listener (shrunk name): b receives the error.
package k7;

public interface n2_2 {
    void b(d2_2 error);
}
