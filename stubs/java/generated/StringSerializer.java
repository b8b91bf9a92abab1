// Stand-in for kotlinx.serialization's StringSerializer (renamed): delegates to kotlinx's.
package generated;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class StringSerializer implements serialization.KSerializer<String> {
    public static final StringSerializer INSTANCE = new StringSerializer();

    private StringSerializer() {
    }

    @Override
    public String deserialize(encoding.Decoder decoder) {
        return kotlinx.serialization.internal.StringSerializer.INSTANCE.deserialize(decoder.decoder);
    }

    @Override
    public void serialize(encoding.Encoder encoder, String value) {
        kotlinx.serialization.internal.StringSerializer.INSTANCE.serialize(encoder.encoder, value);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return kotlinx.serialization.internal.StringSerializer.INSTANCE.getDescriptor();
    }
}
