// Stand-in for Play services' Feature (shrunk name): an API feature name and version.
package d5;

public final class d_2 {
    public final String name;
    public final long version;

    public d_2(String name, long version) {
        this.name = name;
        this.version = version;
    }

    /** From a parcel: an unset version (-1) falls back to the old int version. */
    public d_2(String name, int oldVersion, long version, boolean fullyRolledOut) {
        this.name = name;
        this.version = version == -1 ? oldVersion : version;
    }
}
