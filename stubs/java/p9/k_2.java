// Stand-in for Kotlin's Lazy (shrunk name): getValue gives the value, made on first use.
package p9;

public interface k_2 {
    Object getValue();
}
