// Stand-in for Media3 DefaultTrackSelector's TrackInfo (renamed): one track of a group with its renderer, selection parameters, format support and the preferred language and role strings.
package selection;

public final class ItemDescriptor {
    public final int rendererIndex;
    public final groups.ItemCollection group;
    public final int trackIndex;
    public final ItemSource parameters;
    public final int formatSupport;
    public final String first;
    public final String second;

    public ItemDescriptor(int rendererIndex, groups.ItemCollection group, int trackIndex, ItemSource parameters, int formatSupport, String first, String second) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
        this.first = first;
        this.second = second;
    }
}
