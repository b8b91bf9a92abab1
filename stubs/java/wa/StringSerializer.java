// Stand-in for kotlinx.serialization's String serializer (shrunk package): INSTANCE is serializers.StringSerializer's.
package wa;

public final class StringSerializer {
    public static final serialization.KSerializer INSTANCE = serializers.StringSerializer.INSTANCE;

    private StringSerializer() {
    }
}
