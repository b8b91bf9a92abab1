// Stand-in for Media3's TrackGroup as track infos read it (renamed): the number of tracks.
package groups;

public class ItemCollection {
    public final int size;

    public ItemCollection(int size) {
        this.size = size;
    }
}
