// Stand-in for kotlinx.serialization's Json (shrunk name): wraps a kotlinx Json; b is decodeFromString.
package xa;

public final class b_2 {
    public final kotlinx.serialization.json.Json json;

    public b_2(kotlinx.serialization.json.Json json) {
        this.json = json;
    }

    public Object b(String text, kotlinx.serialization.DeserializationStrategy deserializer) {
        return json.decodeFromString(deserializer, text);
    }
}
