// Stand-in for kotlinx.serialization's JsonObject (shrunk package): content maps names to xa elements, in order.
package xa;

import java.util.LinkedHashMap;
import java.util.Map;

public final class JsonObject extends JsonElement {
    public final Map content;

    public JsonObject(Map content) {
        this.content = content;
    }

    @Override
    public kotlinx.serialization.json.JsonElement toKotlinx() {
        Map<String, kotlinx.serialization.json.JsonElement> map = new LinkedHashMap<>();
        for (Object entry : this.content.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            map.put((String) e.getKey(), ((JsonElement) e.getValue()).toKotlinx());
        }
        return new kotlinx.serialization.json.JsonObject(map);
    }
}
