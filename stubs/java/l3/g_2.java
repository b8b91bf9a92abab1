// Stand-in for MediaRouter's MediaRouteDescriptor.Builder (shrunk name): a the descriptor bundle (id, name, then what the caller puts), a(filters) adds control filters, b builds an l3.h_2.
package l3;

import android.os.Bundle;

import java.util.ArrayList;

public final class g_2 {
    public final Bundle a = new Bundle();

    public g_2(String id, String name) {
        a.putString("id", id);
        a.putString("name", name);
    }

    public void a(ArrayList filters) {
        ArrayList all = a.getParcelableArrayList("controlFilters");
        if (all == null) {
            all = new ArrayList();
        }
        all.addAll(filters);
        a.putParcelableArrayList("controlFilters", all);
    }

    public h_2 b() {
        return new h_2(a);
    }
}
