// Stand-in for a Play services safe-parcelable list entry (shrunk name): its creator reads past one safe-parcel object and keeps none of its fields.
package h5;

import android.os.Parcel;
import android.os.Parcelable;

public final class f_2 {
    public static final Parcelable.Creator<f_2> CREATOR = new Parcelable.Creator<f_2>() {
        @Override
        public f_2 createFromParcel(Parcel in) {
            in.setDataPosition(x3.a_2.i0(in));
            return new f_2();
        }

        @Override
        public f_2[] newArray(int size) {
            return new f_2[size];
        }
    };
}
