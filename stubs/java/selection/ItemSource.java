// Stand-in for Media3 DefaultTrackSelector's Parameters as track infos take them (renamed): only held.
package selection;

public class ItemSource {
}
