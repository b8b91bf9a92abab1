// Stand-in for a kotlinx.serialization built-in serializer under this tree's names: hands every call to the real kotlinx serializer it wraps.
package serializers;

import kotlinx.serialization.descriptors.SerialDescriptor;

public class DelegatingSerializer implements serialization.KSerializer<Object> {
    public final kotlinx.serialization.KSerializer delegate;

    public DelegatingSerializer(kotlinx.serialization.KSerializer delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object deserialize(encoding.Decoder decoder) {
        return this.delegate.deserialize(decoder.decoder);
    }

    @Override
    public void serialize(encoding.Encoder encoder, Object value) {
        this.delegate.serialize(encoder.encoder, value);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return this.delegate.getDescriptor();
    }
}
