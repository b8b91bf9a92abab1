/*
 * Tests of the player's pure rules. StreamUtils.classifyError turns an error code, an optional
 * HTTP status, a live flag and cause messages into a PlaybackError. The other checks cover
 * isLiveUrl, the delays RateWindow hands out, and the two decoder selectors in MediaConstants, run
 * over codecs added to the shadow codec list.
 */
package com.obverel.mystiktv.player;

import static app.player.events.PlaybackError.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.media.MediaFormat;
import app.player.events.MediaConstants;
import app.player.events.RateWindow;
import app.player.events.StreamUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;

@RunWith(RobolectricTestRunner.class)
public class PlaybackRulesTest {
    /**
     * An empty raw list for calls whose cause messages play no part.
     */
    private static final List NONE = Collections.emptyList();

    @Test
    public void theHttpStatusDecidesBeforeTheErrorCode() {
        // With code 2004 throughout, a given status alone picks the class: 404 differs by the live
        // flag while 416 does not, and 599 versus 600 marks the end of the server range. Without a
        // status the code decides, and 2004 alone is INCONNUE.
        assertEquals(LIMITE_CONNEXIONS, StreamUtils.classifyError(2004, 458, false, NONE));
        assertEquals(CHAINE_HORS_LIGNE, StreamUtils.classifyError(2004, 404, true, NONE));
        assertEquals(TITRE_RETIRE, StreamUtils.classifyError(2004, 410, false, NONE));
        assertEquals(TITRE_RETIRE, StreamUtils.classifyError(2004, 416, true, NONE));
        assertEquals(ACCES_REFUSE, StreamUtils.classifyError(2004, 403, false, NONE));
        assertEquals(SERVEUR_EN_PANNE, StreamUtils.classifyError(4001, 599, false, NONE));
        assertEquals(HTTP_AUTRE, StreamUtils.classifyError(2004, 600, false, NONE));
        assertEquals(FLUX_INTERROMPU, StreamUtils.classifyError(1002, null, true, NONE));
        assertEquals(RESEAU, StreamUtils.classifyError(2002, null, true, NONE));
        assertEquals(CONTENEUR, StreamUtils.classifyError(3004, null, false, NONE));
        assertEquals(FORMAT, StreamUtils.classifyError(4005, null, false, NONE));
        assertEquals(FORMAT, StreamUtils.classifyError(5001, null, false, NONE));
        assertEquals(INCONNUE, StreamUtils.classifyError(2004, null, false, NONE));
    }

    @Test
    public void aHostNameSentToLoopbackIsADnsBlockOnlyWithoutHttpStatus() {
        List blocked = Arrays.asList("java.net.ConnectException: Failed to connect to iptv.example/127.0.0.1:80");
        assertEquals(BLOCAGE_DNS, StreamUtils.classifyError(2001, null, true, blocked));
        assertEquals(BLOCAGE_DNS, StreamUtils.classifyError(2001, null, true, Arrays.asList(null, "connect to Box.Example/0.0.0.0 (port 80)")));
        assertEquals(RESEAU, StreamUtils.classifyError(2001, null, true, Arrays.asList("connect to 10.0.0.2/127.0.0.1:80")));
        assertEquals(RESEAU, StreamUtils.classifyError(2001, null, true, Arrays.asList("connect to localhost/127.0.0.1:80")));
        assertEquals(BLOCAGE_DNS, StreamUtils.classifyError(2001, null, true, Arrays.asList("connect to iptv.example/[::1]:80")));
        assertEquals(RESEAU, StreamUtils.classifyError(2001, null, true, Arrays.asList("connect to iptv.example/10.0.0.1:80")));
        // A status still decides before any cause message.
        assertEquals(SERVEUR_EN_PANNE, StreamUtils.classifyError(2001, 502, true, blocked));
    }

    @Test
    public void liveMarkersWinOverVodMarkersAndExtensions() {
        // null and blank are not live. A live segment in any case wins over movie and over
        // extensions, series keeps a .ts as VOD, a bare number or a .ts with no marker is live,
        // and a marker that appears only in the query does not count.
        assertFalse(StreamUtils.isLiveUrl(null));
        assertFalse(StreamUtils.isLiveUrl(" "));
        assertTrue(StreamUtils.isLiveUrl("http://h/live/u/p/1.mkv"));
        assertTrue(StreamUtils.isLiveUrl("http://h/movie/LIVE/1.mkv"));
        assertFalse(StreamUtils.isLiveUrl("http://h/series/u/p/1.ts"));
        assertTrue(StreamUtils.isLiveUrl("http://h/u/p/42.ts"));
        assertTrue(StreamUtils.isLiveUrl("http://h/u/p/42"));
        assertFalse(StreamUtils.isLiveUrl("http://h/u/p/42.MP4?next=/live/"));
    }

    @Test
    public void theRateWindowGivesEachDelayOnceWithinItsSpan() {
        // A 10 000 ms span with two delays. At 0 the first slot gives 1000 and at 9000 the second
        // gives 3000. At 10 000 both attempts are still within the span, so the answer is null.
        RateWindow window = new RateWindow(10_000L, Arrays.asList(1_000L, 3_000L));
        assertEquals(Long.valueOf(1_000L), window.nextDelay(0L));
        assertEquals(Long.valueOf(3_000L), window.nextDelay(9_000L));
        assertNull(window.nextDelay(10_000L));
        // The first attempt left the window: one place is free again, the second one.
        assertEquals(Long.valueOf(3_000L), window.nextDelay(10_001L));
        assertNull(window.nextDelay(10_002L));
    }

    @Test
    public void theSelectorsDropDolbyDecodersForPassthroughTypesAndTheSecondAllDecoders() throws Exception {
        // Two ac3 decoders, one with dolby in its name, plus a dolby AAC decoder. The primary
        // selector drops only the dolby ac3 one, the secondary drops every ac3 decoder, and both
        // keep the AAC one.
        decoder("OMX.dolby.ac3.decoder", "audio/ac3");
        decoder("c2.vendor.ac3.decoder", "audio/ac3");
        decoder("OMX.dolby.aac.decoder", "audio/mp4a-latm");
        assertEquals("[c2.vendor.ac3.decoder]", names(MediaConstants.PRIMARY_HANDLER.getDecoderInfos("audio/ac3", false, false)));
        assertEquals("[OMX.dolby.aac.decoder]", names(MediaConstants.PRIMARY_HANDLER.getDecoderInfos("audio/mp4a-latm", false, false)));
        assertEquals("[]", names(MediaConstants.SECONDARY_HANDLER.getDecoderInfos("audio/ac3", false, false)));
        assertEquals("[OMX.dolby.aac.decoder]", names(MediaConstants.SECONDARY_HANDLER.getDecoderInfos("audio/mp4a-latm", false, false)));
    }

    /**
     * Adds a decoder with this name for mimeType, at 48 kHz in stereo, to the shadow codec list.
     */
    private static void decoder(String name, String mimeType) {
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(false)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createAudioFormat(mimeType, 48_000, 2)).build())
                .build());
    }

    /**
     * Answers the decoders' names in List.toString form, for example [c2.vendor.ac3.decoder].
     */
    private static String names(List decoders) {
        List<String> names = new ArrayList<>();
        for (Object decoder : decoders) names.add(((androidx.media3.exoplayer.mediacodec.MediaCodecInfo) decoder).name);
        return names.toString();
    }
}
