// Stand-in for RevenueCat's JSON helpers (renamed): a map as a JSONObject (toJson is fromMap's other name).
package json;

import java.util.Map;

import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {
    }

    public static JSONObject fromMap(Map map) {
        return new JSONObject(map);
    }

    public static JSONObject toJson(Map map) {
        return fromMap(map);
    }

    /** The name of an operation result, as the JS bridge receives it. */
    public static String toResultString(results.OperationResult result) {
        return result.name();
    }
}
