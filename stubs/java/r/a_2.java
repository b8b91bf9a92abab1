// Stand-in for R8's outlined string/hash helpers (shrunk name): the same helpers as r.TextFormat, to which it delegates.
package r;

public final class a_2 {
    private a_2() {
    }

    public static int d(int hash, String value, int multiplier) {
        return TextFormat.d(hash, value, multiplier);
    }

    public static StringBuilder h(String first, String second, String third, String fourth, String fifth) {
        return TextFormat.h(first, second, third, fourth, fifth);
    }
}
