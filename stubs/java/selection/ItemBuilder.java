// Stand-in for Media3 DefaultTrackSelector's TrackInfo.Factory (renamed): the track infos of one track group for one renderer.
package selection;

public interface ItemBuilder {
    com.google.common.collect.ImmutableList buildItems(int rendererIndex, groups.ItemCollection group, int[] formatSupport);
}
