/*
 * Value object for a config source: a URL with an integer priority and weight. Equality and
 * hashing use all three fields, so two sources that share a URL but differ in weight are distinct.
 */
package app.remoteconfig;

import app.billing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigSource {
    public final int priority;
    public final String url;
    public final int weight;

    public RemoteConfigSource(String url, int priority, int weight) {
        this.url = url;
        this.priority = priority;
        this.weight = weight;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteConfigSource)) {
            return false;
        }
        RemoteConfigSource remoteConfigSource = (RemoteConfigSource) obj;
        return Intrinsics.areEqual(this.url, remoteConfigSource.url) && this.priority == remoteConfigSource.priority && this.weight == remoteConfigSource.weight;
    }

    @Override
    public final int hashCode() {
        // Combines the URL hash times 31 with priority, then adds the weight hash. url must be
        // non-null here because the constructor never checks it.
        return Integer.hashCode(this.weight) + HashCombiner.combine(this.priority, this.url.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "RemoteConfigSource(url=" + this.url + ", priority=" + this.priority + ", weight=" + this.weight + ")";
    }
}
