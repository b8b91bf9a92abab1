// Stand-in for kotlinx.serialization's Encoder (shrunk package): an encoding.Encoder over a kotlinx encoder.
package va;

public final class KotlinxEncoder extends encoding.Encoder {
    public KotlinxEncoder(kotlinx.serialization.encoding.Encoder encoder) {
        super(encoder);
    }
}
