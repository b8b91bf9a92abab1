// Stand-in for kotlinx.serialization's MapSerializer (renamed): the real map serializer of the key and value serializers.
package serializers;

public final class MapSerializer extends DelegatingSerializer {
    public MapSerializer(kotlinx.serialization.KSerializer key, kotlinx.serialization.KSerializer value) {
        super(kotlinx.serialization.builtins.BuiltinSerializersKt.MapSerializer(key, value));
    }
}
