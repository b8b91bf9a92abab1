/*
 * Immutable, serializable snapshot of remote config. It holds a required domain and manifest, two
 * string lists, a topics map whose values use DataSerializer, and an optional last refresh time.
 * The mask constructor fills absent optional fields with empty collections or null, while the
 * checked constructor and copyWithRefreshTime build instances directly. equals, hashCode and
 * toString cover all six fields, so two snapshots that differ only in refresh time are unequal.
 */
package app.remoteconfig;

import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import hashing.TextFormat;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

public final class PersistedRemoteConfigState {
    public static final PersistedStateCompanion Companion = new PersistedStateCompanion();
    /**
     * Entries follow field order: slots 2 and 3 serialize string lists, slot 4 serializes a map
     * from strings to DataSerializer values, and null slots list no child serializer.
     */
    public static final KSerializer[] $childSerializers = {null, null, new ArrayListSerializer(StringSerializer.INSTANCE), new ArrayListSerializer(StringSerializer.INSTANCE), new LinkedHashMapSerializer(StringSerializer.INSTANCE, DataSerializer.INSTANCE), null};
    public final String domain;
    public final String manifest;
    public final List activeTopics;
    public final List prefetchBlobs;
    /**
     * hashCode calls topics.hashCode(), so a non-null map must be supplied.
     */
    public final Map topics;
    /**
     * Null when the field was absent from serialized data or was passed as null.
     */
    public final Long lastRefreshTime;

    // Deserialization constructor: the bit mask tells which optional fields were present.
    public PersistedRemoteConfigState(int mask, String domain, String manifest, List activeTopics, List prefetchBlobs, Map topics, Long lastRefreshTime) {
        // Bits 0 and 1 mark domain and manifest, which are both required. For mask 35 (bits 0, 1
        // and 5), the instance gets both strings and lastRefreshTime, plus empty lists and
        // EmptyMap. Mask 1 fails here because bit 1 is clear.
        if (3 != (mask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 3, PersistedRemoteConfigStateSerializer.descriptor);
            // Reached only if throwMissingFieldException returns; throwing null then raises
            // NullPointerException, so construction never continues.
            throw null;
        }
        this.domain = domain;
        this.manifest = manifest;
        EmptyList emptyList = EmptyList.INSTANCE;
        // Bits 2 to 5 map to activeTopics, prefetchBlobs, topics and lastRefreshTime, in that
        // order.
        if ((mask & 4) == 0) {
            this.activeTopics = emptyList;
        } else {
            this.activeTopics = activeTopics;
        }
        if ((mask & 8) == 0) {
            this.prefetchBlobs = emptyList;
        } else {
            this.prefetchBlobs = prefetchBlobs;
        }
        if ((mask & 16) == 0) {
            this.topics = MapsKt.emptyMap();
        } else {
            this.topics = topics;
        }
        if ((mask & 32) == 0) {
            this.lastRefreshTime = null;
        } else {
            this.lastRefreshTime = lastRefreshTime;
        }
    }

    /**
     * Rejects null strings and lists, but stores topics and lastRefreshTime without checking them.
     */
    public PersistedRemoteConfigState(String domain, String manifest, List activeTopics, List prefetchBlobs, Map topics, Long lastRefreshTime) {
        Intrinsics.checkNotNullParameter(domain, "domain");
        Intrinsics.checkNotNullParameter(manifest, "manifest");
        Intrinsics.checkNotNullParameter(activeTopics, "activeTopics");
        Intrinsics.checkNotNullParameter(prefetchBlobs, "prefetchBlobs");
        this.domain = domain;
        this.manifest = manifest;
        this.activeTopics = activeTopics;
        this.prefetchBlobs = prefetchBlobs;
        this.topics = topics;
        this.lastRefreshTime = lastRefreshTime;
    }

    /**
     * Copies every field except lastRefreshTime, which is replaced by l and may be null; unlike
     * the constructor, this also requires topics to be non-null.
     */
    public static PersistedRemoteConfigState copyWithRefreshTime(PersistedRemoteConfigState persistedRemoteConfigState, Long l) {
        String str = persistedRemoteConfigState.domain;
        String str2 = persistedRemoteConfigState.manifest;
        List list = persistedRemoteConfigState.activeTopics;
        List list2 = persistedRemoteConfigState.prefetchBlobs;
        Map map = persistedRemoteConfigState.topics;
        Intrinsics.checkNotNullParameter(str, "domain");
        Intrinsics.checkNotNullParameter(str2, "manifest");
        Intrinsics.checkNotNullParameter(list, "activeTopics");
        Intrinsics.checkNotNullParameter(list2, "prefetchBlobs");
        Intrinsics.checkNotNullParameter(map, "topics");
        return new PersistedRemoteConfigState(str, str2, list, list2, map, l);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PersistedRemoteConfigState)) {
            return false;
        }
        PersistedRemoteConfigState persistedRemoteConfigState = (PersistedRemoteConfigState) obj;
        return Intrinsics.areEqual(this.domain, persistedRemoteConfigState.domain) && Intrinsics.areEqual(this.manifest, persistedRemoteConfigState.manifest) && Intrinsics.areEqual(this.activeTopics, persistedRemoteConfigState.activeTopics) && Intrinsics.areEqual(this.prefetchBlobs, persistedRemoteConfigState.prefetchBlobs) && Intrinsics.areEqual(this.topics, persistedRemoteConfigState.topics) && Intrinsics.areEqual(this.lastRefreshTime, persistedRemoteConfigState.lastRefreshTime);
    }

    @Override
    public final int hashCode() {
        // Folds domain, manifest and the two lists with multiplier 31 and adds the topics hash,
        // then multiplies by 31 again; a null lastRefreshTime then adds 0.
        int hashCode = (this.topics.hashCode() + TextFormat.combineHash(TextFormat.combineHash(TextFormat.combineStringHash(this.domain.hashCode() * 31, this.manifest, 31), 31, this.activeTopics), 31, this.prefetchBlobs)) * 31;
        Long l = this.lastRefreshTime;
        return hashCode + (l == null ? 0 : l.hashCode());
    }

    @Override
    public final String toString() {
        return "PersistedRemoteConfigurationState(domain=" + this.domain + ", manifest=" + this.manifest + ", activeTopics=" + this.activeTopics + ", prefetchBlobs=" + this.prefetchBlobs + ", topics=" + this.topics + ", lastRefreshTime=" + this.lastRefreshTime + ")";
    }
}
