/*
 * Serializer for ConfigSnapshot that reuses the shared String-to-ConfigEntry map serializer:
 * decoding wraps the decoded map in a new snapshot, encoding writes only the snapshot's items, and
 * the descriptor is the map serializer's own, so a snapshot is stored in exactly the shape of a
 * plain map.
 */
package app.remoteconfig;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import java.util.Map;

public final class DataSerializer implements KSerializer {
    public static final DataSerializer INSTANCE = new DataSerializer();
    public static final SerialDescriptor descriptor;

    static {
        // Read during class initialization, which forces PurchaseSerializers to initialize first.
        descriptor = PurchaseSerializers.SERIALIZER.getDescriptor();
    }

    @Override // kotlinx.serialization.KSerializer
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return new ConfigSnapshot((Map) PurchaseSerializers.SERIALIZER.deserialize(decoder));
    }

    @Override // kotlinx.serialization.KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.KSerializer
    public final void serialize(Encoder encoder, Object value) {
        ConfigSnapshot configSnapshot = (ConfigSnapshot) value;
        Intrinsics.checkNotNullParameter(configSnapshot, "value");
        PurchaseSerializers.SERIALIZER.serialize(encoder, configSnapshot.items);
    }
}
