// Stand-in for kotlinx.serialization's KSerializer (shrunk package): a serialization.KSerializer whose own members take va.KotlinxDecoder/KotlinxEncoder and an ua.SerialDescriptor.
package sa;

public interface Serializer extends serialization.KSerializer {
    Object deserialize(va.KotlinxDecoder decoder);

    void serialize(va.KotlinxEncoder encoder, Object value);

    @Override
    ua.SerialDescriptor getDescriptor();

    @Override
    default Object deserialize(encoding.Decoder decoder) {
        return deserialize(decoder instanceof va.KotlinxDecoder ? (va.KotlinxDecoder) decoder : new va.KotlinxDecoder(decoder.decoder));
    }

    @Override
    default void serialize(encoding.Encoder encoder, Object value) {
        serialize(encoder instanceof va.KotlinxEncoder ? (va.KotlinxEncoder) encoder : new va.KotlinxEncoder(encoder.encoder), value);
    }
}
