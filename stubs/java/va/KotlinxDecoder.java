// Stand-in for kotlinx.serialization's Decoder (shrunk package): an encoding.Decoder over a kotlinx decoder.
package va;

public final class KotlinxDecoder extends encoding.Decoder {
    public KotlinxDecoder(kotlinx.serialization.encoding.Decoder decoder) {
        super(decoder);
    }
}
