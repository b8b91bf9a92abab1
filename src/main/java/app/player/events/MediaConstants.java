/*
 * Shared constants: the MIME types grouped as Dolby audio (AC-3, E-AC-3 and E-AC-3 JOC) and the two
 * decoder selectors (ModeHandler modes 8 and 9).
 */
package app.player.events;

import java.util.Set;

public abstract class MediaConstants {

    public static final Set audioPassthroughTypes = kotlin.collections.SetsKt.setOf(new String[]{"audio/ac3", "audio/eac3", "audio/eac3-joc"});
    public static final app.cast2.ModeHandler PRIMARY_HANDLER = new app.cast2.ModeHandler(8);
    public static final app.cast2.ModeHandler SECONDARY_HANDLER = new app.cast2.ModeHandler(9);
}
