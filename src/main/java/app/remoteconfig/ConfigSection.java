/*
 * Five config sections, each carrying the snake_case name that getWireName returns, such as
 * ui_config for UiConfig.
 */
package app.remoteconfig;

public enum ConfigSection {
    Workflows("workflows"),
    UiConfig("ui_config"),
    Sources("sources"),
    CheckpointRules("checkpoint_rules"),
    Audiences("audiences");

    private final String wireName;

    ConfigSection(String str) {
        this.wireName = str;
    }

    public final String getWireName() {
        return this.wireName;
    }
}
