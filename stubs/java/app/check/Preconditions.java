// Stand-in for Guava's Preconditions (renamed): checkIndex is checkPositionIndex, 0 <= index <= size.
package app.check;

public final class Preconditions {
    private Preconditions() {
    }

    public static int checkIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be between 0 and size (" + size + ")");
        }
        return index;
    }
}
