// Stand-in for kotlinx.serialization's ListSerializer (renamed): the real list serializer of the element serializer.
package serializers;

public final class ListSerializer extends DelegatingSerializer {
    public ListSerializer(kotlinx.serialization.KSerializer element) {
        super(kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(element));
    }
}
