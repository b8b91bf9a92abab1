// Stand-in for AndroidX Fragment's BackStackRecordState (shrunk name): a the recorded operations read from a parcel; CREATOR is the shrunk creator kind 4.
package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

public final class b_2 {
    public static final Parcelable.Creator<b_2> CREATOR = new android.support.v4.media.a_2(4);

    public final int[] a;

    public b_2(Parcel in) {
        this.a = in.createIntArray();
    }
}
