// Stand-in for kotlinx.serialization's JsonPrimitive and JsonNull (shrunk package): wraps the real primitive.
package xa;

public final class JsonPrimitive extends JsonElement {
    public final kotlinx.serialization.json.JsonElement value;

    public JsonPrimitive(kotlinx.serialization.json.JsonElement value) {
        this.value = value;
    }

    @Override
    public kotlinx.serialization.json.JsonElement toKotlinx() {
        return this.value;
    }
}
