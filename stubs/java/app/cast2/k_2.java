// Stand-in for Media3 session's LegacyConversions (shrunk name): a (the field) forces its load; a(folderType) is the Bluetooth folder type of a MediaMetadata folder type.
package app.cast2;

public final class k_2 {
    public static final int a = 0;

    private k_2() {
    }

    public static long a(int folderType) {
        if (folderType < 0 || folderType > 6) {
            throw new IllegalArgumentException("Unrecognized FolderType: " + folderType);
        }
        return folderType;
    }
}
