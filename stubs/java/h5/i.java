// Stand-in for a Play services safe-parcelable (shrunk name): a its version, b its list of h5.f_2 entries.
package h5;

import java.util.ArrayList;

public final class i {
    public final int a;
    public final ArrayList b;

    public i(int versionCode, ArrayList entries) {
        this.a = versionCode;
        this.b = entries;
    }
}
