// Stand-in for Tink's MonitoringAnnotations of a primitive set: its entries (empty when the keyset carries no annotations).
package keyset;

import java.util.Collection;

public final class KeysetMaterial {
    public final Collection keys;

    public KeysetMaterial(Collection keys) {
        this.keys = keys;
    }
}
