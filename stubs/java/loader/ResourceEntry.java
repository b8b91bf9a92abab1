// Stand-in for Media3's HLS MediaPlaylistBundle (renamed): a playlist that reloads.
package loader;

import android.net.Uri;

public class ResourceEntry {
    public boolean pending;

    public void refresh(boolean allowDeferred) {
    }

    public void load(Uri uri) {
    }
}
