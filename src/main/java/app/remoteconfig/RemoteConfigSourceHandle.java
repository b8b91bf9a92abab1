/*
 * Pairs a RemoteConfigSource with a ConfigPurpose and an integer token. The constructor rejects a
 * null purpose or source. Equality and hashing use all three fields, so the same source with a
 * different token or purpose is a different handle.
 */
package app.remoteconfig;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigSourceHandle {
    public final ConfigPurpose purpose;
    public final RemoteConfigSource source;
    public final int token;

    public RemoteConfigSourceHandle(ConfigPurpose purpose, RemoteConfigSource source, int token) {
        Intrinsics.checkNotNullParameter(purpose, "purpose");
        Intrinsics.checkNotNullParameter(source, "source");
        this.purpose = purpose;
        this.source = source;
        this.token = token;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteConfigSourceHandle)) {
            return false;
        }
        RemoteConfigSourceHandle remoteConfigSourceHandle = (RemoteConfigSourceHandle) obj;
        return this.purpose == remoteConfigSourceHandle.purpose && Intrinsics.areEqual(this.source, remoteConfigSourceHandle.source) && this.token == remoteConfigSourceHandle.token;
    }

    @Override
    public final int hashCode() {
        // Computes (purpose hash * 31 + source hash) * 31 plus the token hash. For token 7,
        // Integer.hashCode adds exactly 7 to the folded value.
        return Integer.hashCode(this.token) + ((this.source.hashCode() + (this.purpose.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "RemoteConfigSourceHandle(purpose=" + this.purpose + ", source=" + this.source + ", token=" + this.token + ")";
    }
}
