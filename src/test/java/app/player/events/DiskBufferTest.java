/*
 * Drives the disk-backed ring buffer in two ways: end to end, through the host player and a local
 * HTTP server, and directly, through BufferedDataSource over an in-memory upstream. The end-to-end
 * test checks the ring file's content, session reuse on seeks and the exact upstream requests. The
 * direct tests check which read positions reuse the session, how far ahead the producer fills, and
 * the reconnect backoff. Helpers poll shared state: settle waits until buffer.index.base stops
 * moving under buffer.lock, awaitPlaying waits on player state events, and awaitOpens waits on the
 * upstream's recorded opens.
 */
package app.player.events;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;
import androidx.media3.common.Player;
import com.obverel.mystiktv.player.ObverelPlayerPlugin;
import host.Host;
import host.Media;
import host.Server;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.PageShadow.class)
public class DiskBufferTest {
    private static final int MIB = 1 << 20;
    private static final Uri URI = Uri.parse("http://amont/film");
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aVodPlaysFromTheRingFileWithOneRequestAndSeeksReuseOrReopenIt() throws Exception {
        // Media.wav's 150 and 48000 match the 150,000 ms duration asserted below and the 192,000
        // bytes per second used in the Range header.
        byte[] media = Media.wav(150, 48000, 2);
        File file = new File(folder.getRoot(), "movie/film.wav");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), media);
        try (Server server = new Server(folder.getRoot())) {
            Host host = new Host().start();
            host.call("ObverelPlayer.play", new JSONObject().put("url", server.url + "/movie/film.wav?slow=1").put("title", "Film"));
            awaitPlaying(host, 0);
            // The buffer comes from the running player plugin, so the test inspects the same
            // instance that playback uses.
            DiskBuffer buffer = ((ObverelPlayerPlugin) host.activity.getBridge().getPlugin("ObverelPlayer").getInstance()).getTamponDisqueCourant();
            assertEquals(150_000L, buffer.dureeMs);
            // Waits up to 300 × 20 ms for the "avance atteinte" line under the TamponDisque tag
            // before reading the ring file, and does not fail if the line never appears.
            for (int i = 0; i < 300 && ShadowLog.getLogsForTag("TamponDisque").stream().noneMatch(l -> l.msg.startsWith("avance atteinte")); i++) host.idle(20);
            // The ring holds the film from its start, read ahead of the engine within the lead, not to its end.
            byte[] ring = Files.readAllBytes(new File(host.activity.getCacheDir(), "tampon-lecture.bin").toPath());
            assertArrayEquals(Arrays.copyOf(media, MIB), Arrays.copyOf(ring, MIB));
            assertTrue(ring.length + " bytes", ring.length < media.length);
            BufferSession session = buffer.session;

            Player player = host.player();
            // A seek to 1 s falls inside what the ring already holds, so the same session object
            // must carry on.
            player.seekTo(1000);
            awaitPlaying(host, 1);
            assertSame(session, buffer.session);
            // A seek to 120 s is past the read-ahead, so a second request goes out with a Range
            // starting at 44 + 120 × 192,000 = 23,040,044.
            player.seekTo(120_000);
            awaitPlaying(host, 2);
            assertEquals(Arrays.asList("GET /movie/film.wav?slow=1", "GET /movie/film.wav?slow=1 Range: bytes=" + (44 + 120 * 192_000) + "-"), server.requests);
            host.call("ObverelPlayer.stop", null);
            host.idle(100);
            // Stopping playback must both close the buffer and drop its session.
            assertTrue(buffer.closed && buffer.session == null);
        }
    }

    /**
     * Returns once more than seeks "buffering" states have been seen and the last state is
     * "playing". With seeks = 1 that takes two buffering events, the initial one and the seek's.
     * Polls up to 500 × 20 ms, then fails and lists the states.
     */
    private static void awaitPlaying(Host host, int seeks) {
        for (int i = 0; i < 500; i++) {
            List<JSONObject> states = host.events("ObverelPlayer", "state");
            if (states.stream().filter(s -> s.optString("state").equals("buffering")).count() > seeks && states.get(states.size() - 1).optString("state").equals("playing")) return;
            host.idle(20);
        }
        fail("not playing: " + host.events("ObverelPlayer", "state"));
    }

    @Test
    public void anOpenInTheRingWindowOrUpTo2MiBAheadReusesTheSessionAnythingElseStartsOne() throws Exception {
        // A 24 MiB self-describing upstream, a 1 s delay and a 12 MiB ring.
        Upstream upstream = new Upstream(24 * MIB);
        DiskBuffer buffer = buffer(upstream, 1, 12 * MIB);
        BufferedDataSource source = new BufferedDataSource(buffer);
        source.n(new e1.n_2(URI, 0, -1));
        // Reading 9 MiB lets the producer run ahead, and settle then returns the write head once
        // it has stopped.
        read(source, 9 * MIB);
        long base = settle(buffer);
        // The ring (12 MiB) now holds [base - 12 MiB, base): 2 MiB is in it, 0 was overwritten.
        assertTrue(base + "", base > 12 * MIB && base < 14 * MIB);

        // 2 MiB lies inside [base − 12 MiB, base) because base is below 14 MiB, so the bytes come
        // from the ring and no upstream open is added.
        assertEquals(2 * MIB, readAt(source, upstream, 2 * MIB));
        // base + 1 MiB is within 2 MiB past the head, which also keeps the single open at 0.
        assertEquals(base + MIB, readAt(source, upstream, base + MIB));
        assertEquals(Arrays.asList(0L), upstream.opens);
        // Offset 0 has been overwritten, so a second open at 0 is recorded.
        readAt(source, upstream, 0);
        assertEquals(Arrays.asList(0L, 0L), upstream.opens);
        // One byte past the 2 MiB allowance forces a new open at exactly that position.
        long ahead = settle(buffer) + 2 * MIB + 1;
        readAt(source, upstream, ahead);
        assertEquals(Arrays.asList(0L, 0L, ahead), upstream.opens);
    }

    @Test
    public void theLeadStopsAtTheRateTimesTheDelayKeptBetween4MiBAndTheRingLess8MiB() throws Exception {
        // 64 MiB upstream, 3 s delay and a 16 MiB ring, so the lead stays between 4 MiB and 16 − 8
        // = 8 MiB.
        Upstream upstream = new Upstream(64 * MIB);
        DiskBuffer buffer = buffer(upstream, 3, 16 * MIB);
        new BufferedDataSource(buffer).n(new e1.n_2(URI, 0, -1));
        // Unknown duration: 1250 bytes/ms for 3 s is under the 4 MiB floor.
        assertLead(4 * MIB, settle(buffer));
        // 64 MiB in 64 s: twice 1 MiB/s for 3 s.
        buffer.dureeMs = 64_000;
        assertLead(6 * MIB, settle(buffer));
        // minRate is written under buffer.lock, the lock the producer's state is read under in
        // settle.
        synchronized (buffer.lock) {
            buffer.minRate = 2500;
        }
        // 2500 bytes/ms for 3 s gives 7,500,000 bytes, above the 6 MiB (6,291,456) that the
        // duration gives, and the larger value sets the lead.
        assertLead(7_500_000, settle(buffer));
        // 64 MiB in 1 s: capped at the ring (16 MiB) less 8 MiB.
        buffer.dureeMs = 1_000;
        assertLead(8 * MIB, settle(buffer));
    }

    @Test
    public void lostConnectionsRetryAfter1_2And4sUntilAWriteAndTheFourthFailureEndsTheSession() throws Exception {
        Upstream upstream = new Upstream(24 * MIB);
        DiskBuffer buffer = buffer(upstream, 1, 12 * MIB);
        BufferedDataSource source = new BufferedDataSource(buffer);
        // A first connection that fails is not retried.
        upstream.down = true;
        assertEquals("refusée", failure(() -> source.n(new e1.n_2(URI, 0, -1))));
        upstream.down = false;
        source.n(new e1.n_2(URI, 0, -1));
        settle(buffer);

        // While down, the ongoing read loses its connection and the first retry open fails.
        // Bringing the upstream back up lets the next retry succeed, which makes four opens in
        // all.
        upstream.down = true;
        read(source, MIB);
        awaitOpens(upstream, 3);
        upstream.down = false;
        awaitOpens(upstream, 4);
        settle(buffer);
        upstream.down = true;
        read(source, MIB);
        // The second loss is followed by three failed opens. The 500 ms wait then checks that no
        // eighth open comes.
        awaitOpens(upstream, 7);
        Thread.sleep(500);
        assertNotNull(buffer.session.error);
        assertEquals(7, upstream.opens.size());
        // Lost read, 1 s, failed open, 2 s, open (reconnected); lost read, 1 s, 2 s, 4 s: the fourth failure.
        List<Long> t = upstream.times;
        // The indices pick the gaps in times: 2→3 and 3→4 after the first loss, and 5→6, 6→7 and
        // 7→8 after the second. Rounding to whole seconds absorbs scheduling jitter.
        assertEquals(Arrays.asList(1L, 2L, 1L, 2L, 4L), Arrays.asList(2, 3, 5, 6, 7).stream()
                .map(i -> Math.round((t.get(i + 1) - t.get(i)) / 1e9)).collect(Collectors.toList()));
        // The attempt numbers start again at #1 after the successful reconnect and the writes that
        // followed it.
        assertEquals(Arrays.asList("#1", "#2", "#1", "#2", "#3"), ShadowLog.getLogsForTag("TamponDisque").stream()
                .filter(l -> l.msg.contains("reconnexion")).map(l -> l.msg.substring(l.msg.lastIndexOf('#'))).collect(Collectors.toList()));
        // What was written before is still read; past it the reader gets the session's error.
        assertEquals("refusée", failure(() -> read(source, 12 * MIB)));
    }

    private DiskBuffer buffer(Upstream upstream, int delaySeconds, long capacity) throws Exception {
        // Each buffer gets its own new temporary folder, so ring files of different tests never
        // share a directory.
        return new DiskBuffer(folder.newFolder(), upstream, delaySeconds, capacity, new PluginFunction(new ObverelPlayerPlugin(), 1));
    }

    /** The write head once the producer stopped moving it. */
    private static long settle(DiskBuffer buffer) throws InterruptedException {
        long before;
        long after = -1;
        // Samples base every 400 ms and stops at the first two equal samples in a row. Starting
        // with after = -1 forces at least two samples.
        do {
            before = after;
            Thread.sleep(400);
            synchronized (buffer.lock) {
                after = buffer.index.base;
            }
        } while (before != after);
        return after;
    }

    private static void assertLead(long limit, long lead) {
        assertTrue(lead + " for " + limit, lead >= limit && lead < limit + 65536);
    }

    private static void read(BufferedDataSource source, int length) throws IOException {
        byte[] chunk = new byte[65536];
        // read may return fewer bytes than asked for, so the loop adds up what each call returns
        // until length is reached.
        for (int done = 0; done < length; ) done += source.read(chunk, 0, Math.min(chunk.length, length - done));
    }

    /** Opens at position and answers the position of the bytes read there. */
    private static long readAt(BufferedDataSource source, Upstream upstream, long position) throws IOException {
        source.n(new e1.n_2(URI, position, -1));
        byte[] chunk = new byte[8];
        // A single 8-byte read at an 8-aligned position yields the long stored there, which is
        // that position.
        source.read(chunk, 0, chunk.length);
        return upstream.positionOf(chunk);
    }

    private static void awaitOpens(Upstream upstream, int count) throws InterruptedException {
        // Polls up to 200 × 50 ms, then asserts the exact count, so an extra open fails the test
        // too.
        for (int i = 0; i < 200 && upstream.opens.size() < count; i++) Thread.sleep(50);
        assertEquals(count, upstream.opens.size());
    }

    private interface Call {
        void run() throws Exception;
    }

    /**
     * Returns the exception's message so callers can compare it, and raises AssertionError when
     * the call completes normally.
     */
    private static String failure(Call call) {
        try {
            call.run();
        } catch (Exception e) {
            return e.getMessage();
        }
        throw new AssertionError("no failure");
    }

    /** An upstream whose bytes are their own position (a long every 8 bytes), that refuses and breaks while down. */
    private static final class Upstream implements e1.g_2 {
        final byte[] data;
        final List<Long> opens = Collections.synchronizedList(new ArrayList<>());
        /** When each open or lost read happened (ns), in order. */
        final List<Long> times = Collections.synchronizedList(new ArrayList<>());
        volatile boolean down;

        Upstream(int length) {
            data = new byte[length];
            java.nio.ByteBuffer all = java.nio.ByteBuffer.wrap(data);
            // Each 8-byte slot holds its own offset in big-endian order, so any aligned 8 bytes
            // that are read back show where they came from.
            for (long p = 0; p < length; p += 8) all.putLong(p);
        }

        long positionOf(byte[] eight) {
            return java.nio.ByteBuffer.wrap(eight).getLong();
        }

        @Override
        public e1.h_2 k() {
            return new e1.h_2() {
                long position;

                @Override
                public long n(e1.n_2 spec) throws IOException {
                    // The open is recorded before the down check, so refused opens appear in opens
                    // and times as well.
                    opens.add(spec.e);
                    times.add(System.nanoTime());
                    if (down) throw new IOException("refusée");
                    position = spec.e;
                    // Reports the length that remains from the requested offset.
                    return data.length - position;
                }

                @Override
                public int read(byte[] buffer, int offset, int length) throws IOException {
                    // A lost read is timed too, which marks the start of each backoff sequence in
                    // times.
                    if (down) {
                        times.add(System.nanoTime());
                        throw new IOException("coupée");
                    }
                    // Returns at most the requested length, and -1 once the end of data is
                    // reached.
                    int count = (int) Math.min(length, data.length - position);
                    if (count == 0) return -1;
                    System.arraycopy(data, (int) position, buffer, offset, count);
                    position += count;
                    return count;
                }

                @Override
                public void b(e1.d0_2 listener) {
                }

                @Override
                public Uri j() {
                    return URI;
                }

                @Override
                public Map g() {
                    return Collections.emptyMap();
                }

                @Override
                public void close() {
                }
            };
        }
    }
}
