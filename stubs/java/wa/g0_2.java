// Stand-in for kotlinx.serialization's LinkedHashMapSerializer (shrunk name): a wa.MapSerializer.
package wa;

public final class g0_2 extends MapSerializer {
    public g0_2(kotlinx.serialization.KSerializer key, kotlinx.serialization.KSerializer value) {
        super(key, value);
    }
}
