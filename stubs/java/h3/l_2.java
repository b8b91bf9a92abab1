// Stand-in for media-compat's MediaDescriptionCompat (shrunk name): the description's fields, i the framework MediaDescription it came from; CREATOR is the shrunk creator kind 20.
package h3;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

public final class l_2 {
    public static final Parcelable.Creator<l_2> CREATOR = new android.support.v4.media.a_2(20);

    public final String a;
    public final CharSequence b;
    public final CharSequence c;
    public final CharSequence d;
    public final Bitmap e;
    public final Uri f;
    public final Bundle g;
    public final Uri h;
    public Object i;

    public l_2(String mediaId, CharSequence title, CharSequence subtitle, CharSequence description, Bitmap iconBitmap,
            Uri iconUri, Bundle extras, Uri mediaUri) {
        this.a = mediaId;
        this.b = title;
        this.c = subtitle;
        this.d = description;
        this.e = iconBitmap;
        this.f = iconUri;
        this.g = extras;
        this.h = mediaUri;
    }
}
