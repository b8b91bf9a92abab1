// Stand-in for AndroidX Fragment's BackStackState (shrunk name): a the fragment ids, b the transactions, read from a parcel; CREATOR is the shrunk creator kind 5.
package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class c_2 {
    public static final Parcelable.Creator<c_2> CREATOR = new android.support.v4.media.a_2(5);

    public final ArrayList<String> a;
    public final ArrayList<b_2> b;

    public c_2(Parcel in) {
        this.a = in.createStringArrayList();
        this.b = in.createTypedArrayList(b_2.CREATOR);
    }
}
