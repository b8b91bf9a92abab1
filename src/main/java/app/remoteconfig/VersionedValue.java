/*
 * Holds a value stamped with a version: set and clear apply only when the given version is at
 * least the stored one, so older writes never overwrite newer ones; starting at -1 admits version
 * 0.
 */
package app.remoteconfig;

public final class VersionedValue {
    public final Object lock = new Object();
    public volatile Object value;
    public int version = -1;

    public final void clear(int version) {
        synchronized (this.lock) {
            if (version >= this.version) {
                this.version = version;
                this.value = null;
            }
        }
    }

    public final void set(int version, Object value) {
        synchronized (this.lock) {
            if (version >= this.version) {
                this.version = version;
                this.value = value;
            }
        }
    }
}
