// Stand-in for media-compat's MediaBrowserCompat.MediaItem (its binary name as a top-level class, as the shrunk build names it): a the flags, b the description read after them.
package android.support.v4.media;

import android.os.Parcel;

public final class MediaBrowserCompat$MediaItem {
    public final int a;
    public final MediaDescriptionCompat b;

    public MediaBrowserCompat$MediaItem(Parcel in) {
        this.a = in.readInt();
        this.b = (MediaDescriptionCompat) MediaDescriptionCompat.CREATOR.createFromParcel(in);
    }
}
