// Stand-in for Media3's Assertions (renamed): checkArgument throws IllegalArgumentException on false.
package util;

public final class Checks {
    private Checks() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
