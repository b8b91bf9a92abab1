// Stand-in for Cast's ApplicationMetadata (shrunk name): its creator reads past one safe-parcel object and keeps none of its fields.
package x4;

import android.os.Parcel;
import android.os.Parcelable;

public final class d_2 {
    public static final Parcelable.Creator<d_2> CREATOR = new Parcelable.Creator<d_2>() {
        @Override
        public d_2 createFromParcel(Parcel in) {
            in.setDataPosition(x3.a_2.i0(in));
            return new d_2();
        }

        @Override
        public d_2[] newArray(int size) {
            return new d_2[size];
        }
    };
}
