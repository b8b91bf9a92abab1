// Stand-in for Guava's ImmutableList.builder() (renamed).
package immutable;

public final class ListBuilders {
    private ListBuilders() {
    }

    public static ListBuilder create() {
        return new ListBuilder();
    }
}
