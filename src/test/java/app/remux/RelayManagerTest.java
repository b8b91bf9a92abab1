/*
 * Starts the relay against a local HTTP origin serving scripts/media, then fetches its playlist
 * and segments over real HTTP as a receiver would. Each test goes through start, which asks
 * RelayManager for a relay on one source file with French as the asked language and keeps the URL
 * prefix that every served name shares. TsSummary parses each returned segment so the tests can
 * check stream types, timestamps and keyframes. The relay and its server live in RelayManager's
 * static fields, so tearDown stops the relay after every test, whether it passed or failed, before
 * the origin closes.
 */
package app.remux;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import host.Host;
import host.Server;
import host.TsSummary;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Cast relay started as the player plugin starts it, fetched as a Cast receiver fetches it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.PageShadow.class)
public class RelayManagerTest {
    private Host host;
    private Server origin;

    @Before
    public void setUp() throws Exception {
        // Host brings up the activity whose context is passed to start and stop, and whose
        // notification manager the tests read.
        host = new Host().start();
        origin = new Server(new File("scripts/media"));
    }

    @After
    public void tearDown() {
        // Runs after each test, even one that failed or already stopped the relay itself, so stop
        // is also called on a relay that is not running; the origin closes only afterwards.
        RelayManager.INSTANCE.stop(host.activity);
        origin.close();
    }

    private String start(String file) throws IOException {
        // The returned URL names the playlist; cutting after the last slash keeps the prefix that
        // ends with the token and a slash, to which callers append index.m3u8 or sN.ts.
        String url = RelayManager.INSTANCE.start(host.activity, origin.url + "/" + file, "fr");
        return url.substring(0, url.lastIndexOf('/') + 1);
    }

    /**
     * The app's active notifications, used to see whether the relay's service is showing one.
     */
    private android.service.notification.StatusBarNotification[] notifications() {
        return host.activity.getSystemService(android.app.NotificationManager.class).getActiveNotifications();
    }

    /** Status, Content-Type and body of a GET. */
    static Object[] get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        int status = connection.getResponseCode();
        // Error statuses of 400 and up carry their body on the error stream, where getInputStream
        // would throw; that stream can be null, so the body then falls back to an empty array.
        java.io.InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        byte[] body = in == null ? new byte[0] : in.readAllBytes();
        // The status is boxed as an Integer, which is why assertEquals(200, answer[0]) compares
        // equal.
        return new Object[]{status, connection.getContentType(), body};
    }

    @Test
    public void servesTheVodPlaylist() throws Exception {
        Object[] answer = get(start("film.ts") + "index.m3u8");
        assertEquals(200, answer[0]);
        assertEquals("application/vnd.apple.mpegurl", answer[1]);
        // Three segments of 2.0, 2.0 and 1.9 s make 5.9 s in all; the target duration of 2 is the
        // longest of them.
        assertEquals("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n"
                + "#EXTINF:2.000,\ns0.ts\n#EXTINF:2.000,\ns1.ts\n#EXTINF:1.900,\ns2.ts\n#EXT-X-ENDLIST\n",
                new String((byte[]) answer[2], StandardCharsets.UTF_8));
    }

    /** H.264 and AAC pass through a TS source: one program, rising times, the segment opening on a keyframe. */
    @Test
    public void servesSegmentsOfATsSourceAsMpegTs() throws Exception {
        String base = start("film.ts");
        long lastVideoPts = -1;
        // Segments are fetched in order so that the last video PTS of one can be checked against
        // the first PTS of the next: timestamps must keep rising across segment boundaries, not
        // restart in each segment.
        for (int i = 0; i < 3; i++) {
            Object[] answer = get(base + "s" + i + ".ts");
            assertEquals("video/mp2t", answer[1]);
            TsSummary ts = TsSummary.of((byte[]) answer[2]);
            assertEquals(0, ts.errors);
            // 0x100 and 0x101 are the PIDs carrying video and audio; 0x1b and 0x0f are the MPEG-TS
            // stream types for H.264 and AAC.
            TsSummary.Stream video = ts.streams.get(0x100);
            TsSummary.Stream audio = ts.streams.get(0x101);
            assertEquals(0x1b, video.type);
            assertEquals(0x0f, audio.type);
            assertTrue(video.rising() && audio.rising());
            assertTrue(video.randomAccess > 0);
            assertTrue(video.pts.get(0) > lastVideoPts);
            lastVideoPts = video.pts.get(video.pts.size() - 1);
        }
    }

    /** An MKV source with AC-3 audio: the audio comes out as AAC (converted), the video as H.264, times rising. */
    @Test
    public void servesSegmentsOfAnMkvSourceWithAudioConvertedToAac() throws Exception {
        String base = start("film.mkv");
        // Only the MKV playlist is checked for the independent-segments tag; the exact TS playlist
        // text expected above does not contain it.
        assertTrue(new String((byte[]) get(base + "index.m3u8")[2], StandardCharsets.UTF_8).contains("#EXT-X-INDEPENDENT-SEGMENTS\n"));
        TsSummary ts = TsSummary.of((byte[]) get(base + "s1.ts")[2]);
        assertEquals(0x1b, ts.streams.get(0x100).type);
        assertEquals(0x0f, ts.streams.get(0x101).type);
        assertTrue(ts.streams.get(0x100).rising() && ts.streams.get(0x101).rising());
        // A non-empty audio PTS list shows that converted audio actually reaches the middle
        // segment, not only a declared stream type.
        assertTrue(ts.streams.get(0x101).pts.size() > 0);
    }

    /** A segment asked out of order starts at its own place (10 s + 4 s) on a keyframe, and going back gives the first again. */
    @Test
    public void servesASegmentAskedOutOfOrder() throws Exception {
        String base = start("film.ts");
        // s2 is asked for before s1 has ever been served, so the relay must seek to it rather than
        // read on from where s0 ended.
        byte[] first = (byte[]) get(base + "s0.ts")[2];
        TsSummary last = TsSummary.of((byte[]) get(base + "s2.ts")[2]);
        // Dividing by 90000 turns the 90 kHz PTS into seconds; the check allows up to 0.1 s of
        // difference.
        assertEquals(14.0, last.streams.get(0x100).pts.get(0) / 90000.0, 0.1);
        assertTrue(last.streams.get(0x100).randomAccess > 0);
        // Fetching s0 again after s2 must give byte-identical output, so a segment's content
        // cannot depend on the order of requests.
        assertArrayEquals(first, (byte[]) get(base + "s0.ts")[2]);
    }

    /** Only the token's playlist and existing segments are served, to GET and HEAD. */
    @Test
    public void refusesAWrongTokenAndUnknownNames() throws Exception {
        String base = start("film.ts");
        // Keeps scheme, host and port: the search for '/' starts after the seven characters of the
        // scheme prefix, so the first slash found ends the authority.
        String host = base.substring(0, base.indexOf('/', "http://".length()));
        // A token that start did not hand out yields 404, as do any names other than the playlist
        // and s0 to s2, including the source's own file name.
        assertEquals(404, get(host + "/00000000000000000000000000000000/index.m3u8")[0]);
        assertEquals(404, get(base + "s3.ts")[0]);
        assertEquals(404, get(base + "s-1.ts")[0]);
        assertEquals(404, get(base + "film.ts")[0]);
        HttpURLConnection head = (HttpURLConnection) new URL(base + "index.m3u8").openConnection();
        head.setRequestMethod("HEAD");
        assertEquals(200, head.getResponseCode());
        // HEAD answers with the same status as GET but with an empty body.
        assertEquals(0, head.getInputStream().readAllBytes().length);
        HttpURLConnection delete = (HttpURLConnection) new URL(base + "index.m3u8").openConnection();
        delete.setRequestMethod("DELETE");
        // Other methods are refused with 405 rather than 404.
        assertEquals(405, delete.getResponseCode());
    }

    /** Stop closes the port and the service goes with its notification. */
    @Test
    public void stopClosesThePortAndTheNotification() throws Exception {
        start("film.ts");
        // Idling gives the service time to post its notification before it is checked.
        host.idle(50);
        assertEquals("relais_cast", notifications()[0].getNotification().getChannelId());
        // The port is read while the relay still runs, because stop sets RelayManager.server to
        // null.
        int port = ((ServerSocket) RelayManager.server.c).getLocalPort();
        RelayManager.INSTANCE.stop(host.activity);
        host.idle(50);
        assertEquals(0, notifications().length);
        assertNull(RelayManager.server);
        // Connecting after stop must fail; a successful connection means the socket is still
        // listening.
        try (Socket socket = new Socket("127.0.0.1", port)) {
            fail("port " + port + " still answers");
        } catch (IOException expected) {
        }
    }

    /** A source that does not answer leaves no relay behind. */
    @Test
    public void aFailingSourceStartsNothing() throws Exception {
        try {
            start("absent.ts");
            // start must throw when the source does not answer; reaching fail means it returned a
            // URL.
            fail();
        } catch (IOException expected) {
        }
        // Both static fields stay null, so a failed start leaves nothing behind for stop to clean
        // up.
        assertNull(RelayManager.server);
        assertNull(RelayManager.relay);
        // The idle comes before the count, so a notification posted late would still be seen.
        host.idle(50);
        assertEquals(0, notifications().length);
    }
}
