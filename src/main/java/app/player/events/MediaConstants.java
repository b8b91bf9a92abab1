/*
 * Shared constants: the MIME types grouped as Dolby audio (AC-3, E-AC-3 and E-AC-3 JOC) and two
 * g3.w0_2 instances built with 8 and 9.
 */
package app.player.events;

import java.util.Set;

public abstract class MediaConstants {

    public static final Set DOLBY_AUDIO_TYPES = q9.v_2.E0(new String[]{"audio/ac3", "audio/eac3", "audio/eac3-joc"});
    public static final g3.w0_2 PRIMARY_HANDLER = new g3.w0_2(8);
    public static final g3.w0_2 SECONDARY_HANDLER = new g3.w0_2(9);
}
