// Stand-in for media-compat's PlaybackStateCompat.CustomAction (shrunk name): a action, b name, c icon, d extras; CREATOR is the shrunk creator kind 26.
package h3;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class f0_2 {
    public static final Parcelable.Creator<f0_2> CREATOR = new android.support.v4.media.a_2(26);

    public final String a;
    public final CharSequence b;
    public final int c;
    public final Bundle d;

    public f0_2(Parcel in) {
        this.a = in.readString();
        this.b = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        this.c = in.readInt();
        this.d = in.readBundle(f0_2.class.getClassLoader());
    }
}
