// Stand-in for Guava's ImmutableMap.Builder.DuplicateKey (renamed): get() is the exception to throw.
package app.collect;

public final class ThrowableHolder {
    public final String key;

    public ThrowableHolder(String key) {
        this.key = key;
    }

    public IllegalArgumentException get() {
        return new IllegalArgumentException("Multiple entries with same key: " + this.key);
    }
}
