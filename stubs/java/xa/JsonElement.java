// Stand-in for kotlinx.serialization's JsonElement (shrunk package): a tree node convertible to and from the real element; toString is its JSON.
package xa;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class JsonElement {
    public abstract kotlinx.serialization.json.JsonElement toKotlinx();

    public static JsonElement of(kotlinx.serialization.json.JsonElement element) {
        if (element instanceof kotlinx.serialization.json.JsonObject) {
            Map content = new LinkedHashMap();
            for (Map.Entry<String, kotlinx.serialization.json.JsonElement> entry : ((kotlinx.serialization.json.JsonObject) element).entrySet()) {
                content.put(entry.getKey(), of(entry.getValue()));
            }
            return new JsonObject(content);
        }
        if (element instanceof kotlinx.serialization.json.JsonArray) {
            List content = new ArrayList();
            for (kotlinx.serialization.json.JsonElement item : (kotlinx.serialization.json.JsonArray) element) {
                content.add(of(item));
            }
            return new JsonArray(content);
        }
        return new JsonPrimitive(element);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof JsonElement && toKotlinx().equals(((JsonElement) other).toKotlinx());
    }

    @Override
    public int hashCode() {
        return toKotlinx().hashCode();
    }

    @Override
    public String toString() {
        return toKotlinx().toString();
    }
}
