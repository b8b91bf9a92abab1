// Stand-in for RevenueCat's JSON helpers (renamed): a map as a JSONObject.
package json;

import java.util.Map;

import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {
    }

    public static JSONObject fromMap(Map map) {
        return new JSONObject(map);
    }
}
