// Stand-in for AndroidX Fragment's FragmentManager.LaunchedFragmentInfo (shrunk name): a the fragment id, b the request code; CREATOR is the shrunk creator kind 6.
package androidx.fragment.app;

import android.os.Parcelable;

public final class o0_2 {
    public static final Parcelable.Creator<o0_2> CREATOR = new android.support.v4.media.a_2(6);

    public String a;
    public int b;
}
