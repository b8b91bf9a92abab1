// Stand-in for kotlinx.serialization's Encoder (renamed): wraps a kotlinx encoder.
package encoding;

import kotlinx.serialization.descriptors.SerialDescriptor;

public class Encoder {
    public final kotlinx.serialization.encoding.Encoder encoder;

    public Encoder(kotlinx.serialization.encoding.Encoder encoder) {
        this.encoder = encoder;
    }

    public CompositeEncoder beginStructure(SerialDescriptor descriptor) {
        return new CompositeEncoder(encoder.beginStructure(descriptor));
    }
}
