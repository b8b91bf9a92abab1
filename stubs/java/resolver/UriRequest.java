// Stand-in for a Media3 HLS reload request (renamed): the playlist Uri.
package resolver;

import android.net.Uri;

public class UriRequest {
    public Uri uri;
}
