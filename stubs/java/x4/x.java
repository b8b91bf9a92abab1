// Stand-in for Cast's equalizer settings (shrunk name): its creator reads past one safe-parcel object and keeps none of its fields.
package x4;

import android.os.Parcel;
import android.os.Parcelable;

public final class x {
    public static final Parcelable.Creator<x> CREATOR = new Parcelable.Creator<x>() {
        @Override
        public x createFromParcel(Parcel in) {
            in.setDataPosition(x3.a_2.i0(in));
            return new x();
        }

        @Override
        public x[] newArray(int size) {
            return new x[size];
        }
    };
}
