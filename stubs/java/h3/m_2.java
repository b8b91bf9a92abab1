// Stand-in for media-compat's MediaMetadataCompat (shrunk name): a the metadata bundle read from a parcel; d the text keys in the order a description prefers them.
package h3;

import android.os.Bundle;
import android.os.Parcel;

public final class m_2 {
    public static final String[] d = {
            "android.media.metadata.TITLE",
            "android.media.metadata.ARTIST",
            "android.media.metadata.ALBUM",
            "android.media.metadata.ALBUM_ARTIST",
            "android.media.metadata.WRITER",
            "android.media.metadata.AUTHOR",
            "android.media.metadata.COMPOSER"};

    public final Bundle a;

    public m_2(Parcel in) {
        this.a = in.readBundle(m_2.class.getClassLoader());
    }
}
