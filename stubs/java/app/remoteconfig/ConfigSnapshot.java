// Stand-in for RevenueCat's topic snapshot: items by name (ConfigEntry); hash is the SHA-256 of its JSON (DataSerializer) with keys sorted (JsonConverter.normalizeJson), in hex (FileFunction.HEX).
package app.remoteconfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import app.billing.support.JsonFormat;

public final class ConfigSnapshot implements TopicMap {
    public static final JsonConverter Companion = new JsonConverter();
    public final Map items;
    public final kotlin.Lazy hash;

    public ConfigSnapshot(Map items) {
        this.items = items;
        this.hash = kotlin.LazyKt.lazy(() -> hashOf(this));
    }

    public static JsonConverter getCompanion() {
        return Companion;
    }

    @Override
    public boolean containsKey(Object key) {
        return this.items.containsKey(key);
    }

    private static String hashOf(ConfigSnapshot snapshot) {
        kotlinx.serialization.json.JsonElement normalized = JsonConverter.normalizeJson(JsonFormat.json.encodeToJsonElement(DataSerializer.INSTANCE, snapshot));
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(normalized.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(FileFunction.HEX.invoke(b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConfigSnapshot && this.items.equals(((ConfigSnapshot) other).items);
    }

    @Override
    public int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public String toString() {
        return "ConfigSnapshot(items=" + this.items + ")";
    }
}
