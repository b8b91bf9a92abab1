// Stand-in for Media3's ObuParser (shrunk name): a throws q_2 when a feature the parser does not read is present.
package d1;

public final class p_2 {
    private p_2() {
    }

    public static void a(boolean required) throws q_2 {
        if (required) {
            throw new q_2();
        }
    }
}
