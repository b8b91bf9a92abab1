/*
 * Checks three rules on their own, outside any HTTP serving: how candidate cut times become
 * segment starts, how video keyframe times are read from a Matroska file's Cues, and how audio
 * tracks are scored for selection. S is one second in the time units that these calls take, as the
 * 2 s and 10 s figures in the checks show.
 */
package app.remux;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import androidx.media3.common.C;
import androidx.media3.common.Format;

import app.billing.support.BillingUtils;
import app.ebml.EbmlElement;
import app.matroska.EbmlParser;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import z0.q_2;

/** The rules the relay's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RemuxRulesTest {
    private static final long S = 1_000_000L;

    /** Segments start at 0, last at least 2 s and leave at least 1 s to the last; the cut times may come unsorted. */
    @Test
    public void cutsSegmentsFromTheCandidateTimes() {
        // A grid of candidates every second from 0 to 10 s: starts are kept at least two seconds
        // apart, giving 0, 2, 4, 6 and 8, and 8 s still leaves 2 s before the 10 s end.
        long[] grid = new long[11];
        for (int i = 0; i < grid.length; i++) grid[i] = i * S;
        assertArrayEquals(new long[]{0, 2 * S, 4 * S, 6 * S, 8 * S}, BillingUtils.toSegmentStarts(grid, 10 * S));
        // Sorted, the candidates are 0, 2.5, 3, 5.5 and 9.6 s. 3 s is only 0.5 s after 2.5 s, and
        // 9.6 s would leave 0.4 s, under the 1 s minimum, so both are dropped.
        assertArrayEquals(new long[]{0, 2_500_000, 5_500_000},
                BillingUtils.toSegmentStarts(new long[]{5_500_000, 0, 2_500_000, 3 * S, 9_600_000}, 10 * S));
        // With no candidates the whole file is one segment starting at 0.
        assertArrayEquals(new long[]{0}, BillingUtils.toSegmentStarts(new long[0], 10 * S));
    }

    /** The video track's key frames come from the Matroska Cues that the SeekHead points to. */
    @Test
    public void readsTheVideoCueTimesOfAMatroskaFile() throws Exception {
        byte[] file = Files.readAllBytes(Paths.get("scripts/media/film.mkv"));
        Metadata info = EbmlParser.readSegmentInfo(file);
        // The SeekHead position of the Cues element (ID 0x1C53BB6B) is relative to the segment's
        // data, so dataOffset is added to turn it into a file offset.
        long cues = info.dataOffset + (Long) info.seekPositions.get(0x1C53BB6BL);
        EbmlElement header = EbmlParser.readElementHeader((int) cues, file);
        assertEquals(0x1C53BB6BL, header.id);
        // The Cues body is the bytes after the element header, headerSize on from its start,
        // running for the element's declared size.
        byte[] body = Arrays.copyOfRange(file, (int) cues + header.headerSize, (int) (cues + header.headerSize + header.size));
        assertEquals(1_000_000L, (long) info.timecodeScale);
        // Track 1's cue points lie one S apart after a first point at 5_000; track 2 has none, so
        // its array is empty.
        assertArrayEquals(new long[]{5_000, 1_005_000, 2_005_000, 3_005_000, 4_005_000, 5_005_000},
                EbmlParser.readCueTimes(body, 1, info.timecodeScale));
        assertEquals(0, EbmlParser.readCueTimes(body, 2, info.timecodeScale).length);
    }

    /** Audio choice: the asked language first (100), then the default flag (10), then passthrough (2) over conversion (1). */
    @Test
    public void scoresAudioTracks() {
        HlsRemuxer remuxer = new HlsRemuxer("http://localhost/film.mkv", new e1.p_2(0), "fr");
        // 112 is 100 for "fre" matching the asked "fr", plus 10 for the default flag, plus 2 for
        // passthrough; 101 is the language match plus 1 for converting AC-3; 12 is the default
        // flag plus passthrough.
        assertEquals(112, remuxer.scoreAudioFormat(audio("audio/mp4a-latm", "fre", C.SELECTION_FLAG_DEFAULT, 2)));
        assertEquals(101, remuxer.scoreAudioFormat(audio("audio/ac3", "fr", 0, 6)));
        assertEquals(12, remuxer.scoreAudioFormat(audio("audio/mp4a-latm", "en", C.SELECTION_FLAG_DEFAULT, 2)));
        // The same AAC type scores only 1 at ten channels, so channel count also decides between
        // passthrough and conversion; having no language and no flag adds nothing.
        assertEquals(1, remuxer.scoreAudioFormat(audio("audio/mp4a-latm", null, 0, 10)));
    }

    /**
     * Wraps a 48 kHz Media3 Format in the type that scoreAudioFormat takes.
     */
    private static q_2 audio(String mimeType, String language, int selectionFlags, int channels) {
        return new q_2(new Format.Builder().setSampleMimeType(mimeType).setLanguage(language)
                .setSelectionFlags(selectionFlags).setChannelCount(channels).setSampleRate(48000).build());
    }
}
