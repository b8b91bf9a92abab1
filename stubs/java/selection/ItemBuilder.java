// Stand-in for Media3 DefaultTrackSelector's TrackInfo.Factory (renamed): the track infos of one track group for one renderer.
package selection;

public interface ItemBuilder {
    immutable.ItemList buildItems(int rendererIndex, groups.ItemCollection group, int[] formatSupport);
}
