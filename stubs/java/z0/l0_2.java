// Stand-in for Media3's Metadata.Entry (shrunk name): the marker interface of a metadata entry (no Parcelable here: the entries built on it never write themselves to a parcel).
package z0;

public interface l0_2 {
}
