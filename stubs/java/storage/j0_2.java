// Stand-in for RevenueCat's parsed "RC" config container (shrunk name): a the config element's bytes, b the other elements; a plain holder.
package storage;

import java.util.List;

public final class j0_2 {
    public final byte[] a;
    public final List b;

    public j0_2(byte[] config, List addons) {
        this.a = config;
        this.b = addons;
    }
}
