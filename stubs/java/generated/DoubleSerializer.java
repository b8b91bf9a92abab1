// Stand-in for kotlinx.serialization's DoubleSerializer (renamed): delegates to kotlinx's.
package generated;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class DoubleSerializer implements serialization.KSerializer<Double> {
    public static final DoubleSerializer INSTANCE = new DoubleSerializer();

    private DoubleSerializer() {
    }

    @Override
    public Double deserialize(encoding.Decoder decoder) {
        return kotlinx.serialization.internal.DoubleSerializer.INSTANCE.deserialize(decoder.decoder);
    }

    @Override
    public void serialize(encoding.Encoder encoder, Double value) {
        kotlinx.serialization.internal.DoubleSerializer.INSTANCE.serialize(encoder.encoder, value);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return kotlinx.serialization.internal.DoubleSerializer.INSTANCE.getDescriptor();
    }
}
