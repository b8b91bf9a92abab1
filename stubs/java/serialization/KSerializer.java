// Stand-in for kotlinx.serialization's KSerializer (renamed): a kotlinx KSerializer whose kotlinx-side deserialize/serialize wrap the kotlinx decoder/encoder into encoding.Decoder/Encoder, so kotlinx's Json runs these serializers.
package serialization;

public interface KSerializer<T> extends kotlinx.serialization.KSerializer<T> {
    T deserialize(encoding.Decoder decoder);

    void serialize(encoding.Encoder encoder, T value);

    @Override
    default T deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        return deserialize(new encoding.Decoder(decoder));
    }

    @Override
    default void serialize(kotlinx.serialization.encoding.Encoder encoder, T value) {
        serialize(new encoding.Encoder(encoder), value);
    }
}
