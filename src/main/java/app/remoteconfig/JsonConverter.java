/*
 * Companion helper for ConfigSnapshot: serializer() hands out DataSerializer.INSTANCE, and
 * normalizeJson walks a JSON tree depth-first, rebuilding every object and array so each nested
 * level is normalized too.
 */
package app.remoteconfig;

import app.crashreport.SortOrder;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class JsonConverter {
    public final KSerializer serializer() {
        return DataSerializer.INSTANCE;
    }

    // Recursively rebuilds objects with their entries sorted, so equal content yields equal JSON
    public static JsonElement normalizeJson(JsonElement jsonElement) {
        if (jsonElement instanceof JsonObject) {
            Iterable sortedWith = CollectionsKt.sortedWith(((JsonObject) jsonElement).entrySet(), new SortOrder(1));
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(sortedWith, 10));
            // Capacity comes from the entry count through mapCapacity but never drops below 16.
            int initialCapacity = capacity < 16 ? 16 : capacity;
            // A LinkedHashMap keeps the sorted insertion order when the new JsonObject is iterated
            // or written out.
            Map map = new LinkedHashMap<>(initialCapacity);
            for (Map.Entry entry : (Iterable<Map.Entry>) sortedWith) {
                Object key = entry.getKey();
                JsonConverter converter = ConfigSnapshot.getCompanion();
                JsonElement value = (JsonElement) entry.getValue();
                converter.getClass();
                map.put(key, normalizeJson(value));
            }
            return new JsonObject(map);
        }
        // Arrays keep their element order; only each element is normalized recursively.
        if (jsonElement instanceof JsonArray) {
            Iterable iterable = (Iterable) jsonElement;
            ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (JsonElement item : (Iterable<JsonElement>) iterable) {
                ConfigSnapshot.getCompanion().getClass();
                arrayList.add(normalizeJson(item));
            }
            jsonElement = new JsonArray(arrayList);
        }
        // Any other element, such as a primitive, is returned as given; an array arrives here
        // already replaced by its rebuilt copy.
        return jsonElement;
    }
}
