// Stand-in for media-compat's MediaMetadataCompat: a the metadata bundle read from a parcel.
package android.support.v4.media;

import android.os.Bundle;
import android.os.Parcel;

public final class MediaMetadataCompat {
    public final Bundle a;

    public MediaMetadataCompat(Parcel in) {
        this.a = in.readBundle(MediaMetadataCompat.class.getClassLoader());
    }
}
