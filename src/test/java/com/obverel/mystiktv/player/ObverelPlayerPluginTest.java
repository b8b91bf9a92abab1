/*
 * Robolectric tests of the ObverelPlayer plugin playing WAV and AMR files that Media.write creates
 * and a local Server serves. Tests drive play, pause, resume and stop through Host.call and read
 * the plugin's state events as state or state:message strings, from index from onward; await polls
 * these with idle steps. They cover the order from buffering to ended, deferred starts, HTTP error
 * labels and retries, a broken live stream, the single software Dolby relaunch, crash reports, and
 * picture in picture.
 */
package com.obverel.mystiktv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.os.Looper;
import android.view.KeyEvent;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoPlayer;
import app.player.events.ObverelPlayerListener;
import host.Host;
import host.Media;
import host.Server;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.PageShadow.class)
public class ObverelPlayerPluginTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Host host;
    private Server server;
    /** State events before this index belong to an earlier play. */
    private int from;

    @Before
    public void start() throws Exception {
        // The movie/ and live/ folders matter because the plugin classes URLs by such path
        // markers.
        Media.write(new File(folder.getRoot(), "movie/film.wav"), 2, 0);
        Media.write(new File(folder.getRoot(), "live/casse.amr"), 2, 8);
        server = new Server(folder.getRoot());
        host = new Host().start();
    }

    @After
    public void stop() throws Exception {
        // Runs after every test, even one that never played.
        host.call("ObverelPlayer.stop", null);
        server.close();
    }

    private void play(String path, String title) throws Exception {
        host.call("ObverelPlayer.play", new JSONObject().put("url", server.url + path).put("title", title));
    }

    private List<String> states() {
        List<String> states = new ArrayList<>();
        for (JSONObject e : host.events("ObverelPlayer", "state")) states.add(e.optString("state") + (e.has("message") ? ":" + e.optString("message") : ""));
        return states.subList(from, states.size());
    }

    /** Idles until a state event starting with prefix came, at most timeoutMs. */
    private String await(String prefix, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            // Scans the whole list each round, so an earlier match returns at once. It answers the
            // first match together with its message.
            for (String s : states()) if (s.startsWith(prefix)) return s;
            host.idle(50);
        }
        throw new AssertionError("no " + prefix + " in " + states());
    }

    @Test
    public void aVodFileGoesFromBufferingToPlayingPausesResumesAndEnds() throws Exception {
        play("/movie/film.wav", "Film");
        await("playing", 5000);
        host.call("ObverelPlayer.pause", null);
        await("paused", 2000);
        host.call("ObverelPlayer.resume", null);
        await("ended", 6000);
        List<String> states = states();
        assertEquals("buffering", states.get(0));
        // paused must come before the last playing, and that playing before ended.
        assertTrue(states.toString(), states.indexOf("paused") < states.lastIndexOf("playing") && states.lastIndexOf("playing") < states.indexOf("ended"));
    }

    /** A deferred start counts from its own play, not an earlier one's; a pause during it, from the page or the remote, holds until a play. */
    @Test
    public void aDeferredStartWaitsItsOwnDelayAndAPauseDuringItHolds() throws Exception {
        // The first play defers 3000 ms, and 1500 ms later a second play with its own 3000 ms
        // replaces it. At 3500 ms after the first nothing plays yet, so the first play's delay did
        // not start the second; it plays about 1000 ms later.
        host.call("ObverelPlayer.play", new JSONObject().put("url", server.url + "/movie/film.wav?a=1").put("deferMs", 3000));
        host.idle(1500);
        from = host.events("ObverelPlayer", "state").size();
        host.call("ObverelPlayer.play", new JSONObject().put("url", server.url + "/movie/film.wav?b=1").put("deferMs", 3000));
        host.idle(2000);
        assertFalse(states().toString(), states().contains("playing"));
        await("playing", 3000);

        from = host.events("ObverelPlayer", "state").size();
        host.call("ObverelPlayer.play", new JSONObject().put("url", server.url + "/movie/film.wav?c=1").put("deferMs", 1000));
        // A pause during a 1000 ms deferral is still the last state 2000 ms later, and only resume
        // starts playback.
        host.call("ObverelPlayer.pause", null);
        host.idle(2000);
        assertEquals("paused", states().get(states().size() - 1));
        host.call("ObverelPlayer.resume", null);
        await("playing", 2000);

        // The remote's keys: a pause holds the deferral as pause() does, a play ends it.
        from = host.events("ObverelPlayer", "state").size();
        host.call("ObverelPlayer.play", new JSONObject().put("url", server.url + "/movie/film.wav?d=1").put("deferMs", 1000));
        host.key(KeyEvent.KEYCODE_MEDIA_PAUSE);
        host.idle(2000);
        assertEquals("paused", states().get(states().size() - 1));
        from = host.events("ObverelPlayer", "state").size();
        host.call("ObverelPlayer.play", new JSONObject().put("url", server.url + "/movie/film.wav?e=1").put("deferMs", 1500));
        // A play key during a 1500 ms deferral starts playback within 1000 ms, and afterwards no
        // deferral is pending.
        host.key(KeyEvent.KEYCODE_MEDIA_PLAY);
        await("playing", 1000);
        assertFalse(((ObverelPlayerPlugin) host.activity.getBridge().getPlugin("ObverelPlayer").getInstance()).getDiffereEnCours());
    }

    @Test
    public void httpErrorsShowTheirLabelAfterTheServerRelaunches() throws Exception {
        play("/movie/absent.mkv", "Retiré");
        assertEquals("error:Ce titre n’est plus disponible chez le fournisseur (HTTP 404).", await("error", 8000));
        // Exactly two state events, so no retry came before the 404 label.
        assertEquals(2, states().size());

        // from moves past this play's events, so the next await ignores them.
        from += states().size();
        play("/movie/film.wav?status=503", "Panne");
        String error = await("error", 25000);
        assertEquals("error:Le serveur du fournisseur est en panne (HTTP 503). Réessayez plus tard.", error);
        List<String> states = states();
        // The 503 is retried first, announced by buffering messages with 2 s before 5 s, and only
        // then shown as an error. The wait allows 25 s.
        assertTrue(states.toString(), states.indexOf("buffering:nouvel essai dans 2 s") < states.indexOf("buffering:nouvel essai dans 5 s"));
    }

    @Test
    public void aBrokenLiveStreamIsAContainerErrorButAnInterruptionAfter30sOfPlay() throws Exception {
        play("/live/casse.amr?chunked=1", "Chaîne");
        // On a live path, the broken AMR fails at once as a container error.
        assertEquals("error:Fichier vidéo illisible ou endommagé.", await("error", 8000));

        from += states().size();
        play("/live/casse.amr?chunked=1", "Chaîne");
        await("playing", 5000);
        // After 31 s of play on the main looper, the same failure counts as an interruption
        // instead. It is logged with cause=FLUX_INTERROMPU and shown as a reconnection in 1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("buffering:reconnexion dans 1 s", await("buffering:", 5000));
        assertTrue(ShadowLog.getLogsForTag("ObverelPlayer").stream().anyMatch(l -> l.msg.contains("cause=FLUX_INTERROMPU")));
    }

    @Test
    public void aDolbyFormatRefusedByTheDecoderIsRelaunchedOnceInSoftware() throws Exception {
        play("/movie/film.wav", "Film");
        await("playing", 5000);
        ObverelPlayerPlugin plugin = (ObverelPlayerPlugin) host.activity.getBridge().getPlugin("ObverelPlayer").getInstance();
        // A separate ExoPlayer, not the one playing, is handed with the plugin to a new listener.
        f1.g0_2 exo = f1.g0_2.of(new ExoPlayer.Builder(host.activity).build());
        Format eac3 = new Format.Builder().setSampleMimeType("audio/eac3").build();
        // A renderer error on an E-AC-3 format with the decoder-init-failed code, built by hand
        // for the listener.
        ExoPlaybackException refused = ExoPlaybackException.createForRenderer(new IllegalStateException(), "audio", 1, eac3,
                C.FORMAT_HANDLED, false, PlaybackException.ERROR_CODE_DECODER_INIT_FAILED);
        ObverelPlayerListener listener = new ObverelPlayerListener(plugin, exo);

        listener.j(z0.q0_2.from(refused));
        host.idle(300);
        assertTrue(ShadowLog.getLogsForTag("ObverelPlayer").stream().anyMatch(l -> l.msg.equals("relance en décodage Dolby logiciel")));
        // The same refusal a second time gives the unsupported-format error, so the software
        // relaunch happens only once.
        listener.j(z0.q0_2.from(refused));
        assertEquals("error:Format non pris en charge par cet appareil : Dolby Digital Plus (E-AC-3).", await("error", 2000));
        exo.k1();
    }

    @Test
    public void aCrashDuringPlaybackReportsTheJournalAndTheReaderStatus() throws Exception {
        play("/movie/film.wav", "Film");
        await("playing", 5000);
        // An uncaught exception on a thread named lecteur is expected to write a bug report under
        // files/rapports-bugs.
        Thread thread = new Thread(() -> { throw new RuntimeException("plantage"); }, "lecteur");
        thread.start();
        thread.join();

        // reports[0] assumes a report exists. listFiles answers null when the folder is missing,
        // and the test then fails with a NullPointerException.
        File[] reports = new File(host.activity.getFilesDir(), "rapports-bugs").listFiles();
        String text = new String(Files.readAllBytes(reports[0].toPath()), "UTF-8");
        assertTrue(text, text.contains("Lecteur : « Film » (VOD), lecture"));
        assertTrue(text, text.contains("🎬 Journal de lecture") && text.contains("ouverture « Film » (VOD)"));
    }

    @Test
    public void leavingDuringPlaybackEntersPictureInPictureAndItsChangesReachThePage() throws Exception {
        host.controller.userLeaving();
        // Leaving while nothing plays does not enter picture in picture.
        assertTrue(!host.activity.isInPictureInPictureMode());
        play("/movie/film.wav", "Film");
        await("playing", 5000);
        host.controller.userLeaving();
        assertTrue(host.activity.isInPictureInPictureMode());
        // Both mode changes reach the page as incrustation events, with actif true and then false.
        host.activity.onPictureInPictureModeChanged(true, new Configuration());
        host.activity.onPictureInPictureModeChanged(false, new Configuration());
        host.idle(50);
        List<JSONObject> changes = host.events("ObverelPlayer", "incrustation");
        assertEquals("[{\"actif\":true}, {\"actif\":false}]", changes.toString());
    }
}
