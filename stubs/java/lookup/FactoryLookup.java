// Stand-in for datatransport's backend factory discovery (renamed): knows the one backend this app ships, "cct"; any other name has no factory.
package lookup;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

public final class FactoryLookup {
    public final Context context;
    public final int kind;

    public FactoryLookup(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public CctBackendFactory findFactory(String backendName) {
        return "cct".equals(backendName) ? new CctBackendFactory() : null;
    }
}
