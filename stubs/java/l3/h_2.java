// Stand-in for MediaRouter's MediaRouteDescriptor (shrunk name): a the descriptor bundle.
package l3;

import android.os.Bundle;

public final class h_2 {
    public final Bundle a;

    public h_2(Bundle bundle) {
        this.a = bundle;
    }
}
