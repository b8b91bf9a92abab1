// Stand-in for kotlinx.serialization's MapSerializer (shrunk package): the real map serializer of the key and value serializers, as an sa.Serializer.
package wa;

import va.KotlinxDecoder;
import va.KotlinxEncoder;

public class MapSerializer implements sa.Serializer {
    public final kotlinx.serialization.KSerializer delegate;
    public final MapDescriptor descriptor;

    public MapSerializer(kotlinx.serialization.KSerializer key, kotlinx.serialization.KSerializer value) {
        this.delegate = kotlinx.serialization.builtins.BuiltinSerializersKt.MapSerializer(key, value);
        this.descriptor = new MapDescriptor(this.delegate.getDescriptor());
    }

    @Override
    public Object deserialize(KotlinxDecoder decoder) {
        return this.delegate.deserialize(decoder.decoder);
    }

    @Override
    public void serialize(KotlinxEncoder encoder, Object value) {
        this.delegate.serialize(encoder.encoder, value);
    }

    @Override
    public ua.SerialDescriptor getDescriptor() {
        return this.descriptor;
    }
}
