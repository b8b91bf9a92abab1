/*
 * Exposes the shared PersistedRemoteConfigState serializer through the class's Companion field.
 */
package app.remoteconfig;

import kotlinx.serialization.KSerializer;

public final class PersistedStateCompanion {
    public final KSerializer serializer() {
        return PersistedRemoteConfigStateSerializer.INSTANCE;
    }
}
