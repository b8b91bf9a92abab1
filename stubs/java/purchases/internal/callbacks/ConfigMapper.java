// Stand-in for a RevenueCat multi-kind mapping lambda: kind 2 maps a UiConfig section's ConfigSnapshot to the paywall UiConfig; kind 12 hands a Block store task's value to a ResultListener.
package purchases.internal.callbacks;

import java.util.LinkedHashMap;
import java.util.Map;

import app.remoteconfig.ConfigEntry;
import app.remoteconfig.ConfigSnapshot;

public final class ConfigMapper {
    public final int kind;
    public final Object target;

    public ConfigMapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public Object map(Object value) {
        if (this.kind == 12) {
            ((ResultListener) this.target).onResult(value);
            return kotlin.Unit.INSTANCE;
        }
        Map parts = new LinkedHashMap();
        for (Object item : ((ConfigSnapshot) value).items.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            parts.put(entry.getKey(), ((ConfigEntry) entry.getValue()).getValue());
        }
        return new app.purchases.UiConfig(parts);
    }
}
