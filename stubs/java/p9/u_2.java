// Stand-in for Kotlin's kotlin.Unit (shrunk name): a is the one unit value of this name.
package p9;

public final class u_2 {
    public static final u_2 a = new u_2();

    private u_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
