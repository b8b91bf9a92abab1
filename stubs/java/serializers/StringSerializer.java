// Stand-in for kotlinx.serialization's String serializer (renamed): INSTANCE is the real one under this tree's serializer type.
package serializers;

public final class StringSerializer {
    public static final serialization.KSerializer INSTANCE = new DelegatingSerializer(
            kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE));

    private StringSerializer() {
    }
}
