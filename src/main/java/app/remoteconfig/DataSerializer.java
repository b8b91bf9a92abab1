/*
 * Serializer for ConfigSnapshot that reuses the shared String-to-ConfigEntry map serializer:
 * decoding wraps the decoded map in a new snapshot, encoding writes only the snapshot's items, and
 * the descriptor is the map serializer's own, so a snapshot is stored in exactly the shape of a
 * plain map.
 */
package app.remoteconfig;

import kotlin.jvm.internal.Intrinsics;

import sa.Serializer;

import ua.SerialDescriptor;

import va.KotlinxDecoder;
import va.KotlinxEncoder;

import wa.MapDescriptor;

import java.util.Map;

public final class DataSerializer implements Serializer {
    public static final DataSerializer INSTANCE = new DataSerializer();
    public static final MapDescriptor descriptor;

    static {
        // Read during class initialization, which forces PurchaseSerializers to initialize first.
        descriptor = PurchaseSerializers.SERIALIZER.descriptor;
    }

    @Override // sa.Serializer
    public final Object deserialize(KotlinxDecoder kotlinxDecoder) {
        Intrinsics.checkNotNullParameter(kotlinxDecoder, "decoder");
        return new ConfigSnapshot((Map) PurchaseSerializers.SERIALIZER.deserialize(kotlinxDecoder));
    }

    @Override // sa.Serializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // sa.Serializer
    public final void serialize(KotlinxEncoder kotlinxEncoder, Object value) {
        ConfigSnapshot configSnapshot = (ConfigSnapshot) value;
        Intrinsics.checkNotNullParameter(configSnapshot, "value");
        PurchaseSerializers.SERIALIZER.serialize(kotlinxEncoder, configSnapshot.items);
    }
}
