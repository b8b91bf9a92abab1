// Stand-in for AndroidX Fragment's FragmentState (shrunk name): a the class name, b the fragment id, read from a parcel.
package androidx.fragment.app;

import android.os.Parcel;

public final class y0_2 {
    public final String a;
    public final String b;

    public y0_2(Parcel in) {
        this.a = in.readString();
        this.b = in.readString();
    }
}
