/*
 * Immutable menu entry: a label, enabled and visible flags and a Function0 action;
 * ClickActionListener kind 0 hands it to the plugin.
 */
package app.player.events;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItem {
    public final String label;
    public final boolean enabled;
    public final boolean visible;

    public final kotlin.jvm.functions.Function0 action;

    public MenuItem(String label, boolean enabled, boolean visible, kotlin.jvm.functions.Function0 action) {
        Intrinsics.checkNotNullParameter(label, "label");
        this.label = label;
        this.enabled = enabled;
        this.visible = visible;
        this.action = action;
    }
}
