// Stand-in for media-compat's PlaybackStateCompat (shrunk name): the state fields in the order a parcel holds them.
package h3;

import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;

import java.util.ArrayList;

public final class e0_2 {
    public final int a;
    public final long b;
    public final float c;
    public final long d;
    public final long e;
    public final long f;
    public final CharSequence g;
    public final ArrayList<f0_2> h;
    public final long i;
    public final Bundle j;
    public final int k;

    public e0_2(Parcel in) {
        this.a = in.readInt();
        this.b = in.readLong();
        this.c = in.readFloat();
        this.d = in.readLong();
        this.e = in.readLong();
        this.f = in.readLong();
        this.g = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        this.h = in.createTypedArrayList(f0_2.CREATOR);
        this.i = in.readLong();
        // Reads the extras with this class's loader, where media-compat reads them with
        // MediaSessionCompat's.
        this.j = in.readBundle(e0_2.class.getClassLoader());
        this.k = in.readInt();
    }
}
