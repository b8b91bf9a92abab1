// Stand-in for Kotlin's EmptyMap (renamed): DEFAULT is the stdlib's empty map, the five slots of the empty serializers module (app.config.Defaults).
package app.settings;

import java.util.Map;

public final class SettingValue {
    public static final Map DEFAULT = kotlin.collections.MapsKt.emptyMap();

    private SettingValue() {
    }
}
