// Stand-in for Media3's MediaItem (shrunk name): a its media id, d its metadata, f its request metadata (a the media Uri).
package z0;

import android.net.Uri;

public class h0_2 {
    public final String a;
    public final k0_2 d;
    public final RequestMetadata f;

    public h0_2(String mediaId, k0_2 metadata, Uri mediaUri) {
        this.a = mediaId;
        this.d = metadata;
        this.f = new RequestMetadata(mediaUri);
    }

    /** Media3's MediaItem.RequestMetadata: a the media Uri. */
    public static final class RequestMetadata {
        public final Uri a;

        public RequestMetadata(Uri mediaUri) {
            this.a = mediaUri;
        }
    }
}
