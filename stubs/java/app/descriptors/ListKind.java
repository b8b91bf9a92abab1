// Stand-in for kotlinx.serialization's StructureKind.LIST (renamed).
package app.descriptors;

public final class ListKind {
    public static final ListKind INSTANCE = new ListKind();

    private ListKind() {
    }
}
