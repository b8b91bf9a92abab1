/*
 * Robolectric tests of casting from the ObverelPlayer plugin to a simulated Cast device named
 * Salon, with media served by a local Server. Each test calls start itself. cast plays a path on
 * the device first, then sends it to the TV, and sets from so that states() shows only the state
 * events that came after the cast. The tests check the session and its notification, which titles
 * go through the relay as an HLS address and which go as they are, mirroring of the TV's states
 * and refusals, the volume bar, disconnecting, and startup with the playServices flag off.
 */
package com.obverel.mystiktv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import app.remux.RelayManager;
import com.obverel.mystiktv.MainActivity;
import host.Host;
import host.Media;
import host.Server;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import x4.CastDevice;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.PageShadow.class)
public class CastTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Host host;
    private Server server;
    /**
     * The simulated TV. Tests read its url, mimeType, playerState, volume and applicationId, and
     * make it report states or refuse.
     */
    private CastDevice tv;
    /** State events before this index came before the cast. */
    private int from;

    private void start() throws Exception {
        Files.copy(new File("scripts/media/film.mkv").toPath(), folder.getRoot().toPath().resolve("film.mkv"));
        Files.copy(new File("scripts/media/film.ts").toPath(), new File(folder.newFolder("live"), "chaine.ts").toPath());
        Media.write(new File(folder.getRoot(), "film.wav"), 4, 0);
        server = new Server(folder.getRoot());
        CastDevice.network.clear();
        tv = CastDevice.appear("Salon");
        host = new Host().start();
    }

    @After
    public void stop() throws Exception {
        // Reset before the null check, so the static flag goes back to true even when start never
        // ran. host stays null if start failed before its last line.
        y4.b_2.playServices = true;
        if (host == null) return;
        host.call("ObverelPlayer.stop", null);
        // Stops the relay through its singleton, so that no relay server outlives the test.
        RelayManager.INSTANCE.stop(host.activity);
        server.close();
    }

    private List<String> states() {
        List<String> states = new ArrayList<>();
        // Each event becomes its state, followed by :message when it has one. The list is then cut
        // to the events from index from onward.
        for (JSONObject e : host.events("ObverelPlayer", "state")) states.add(e.optString("state") + (e.has("message") ? ":" + e.optString("message") : ""));
        return states.subList(from, states.size());
    }

    /**
     * Polls every 50 ms of idled host time for up to 30 s of wall clock. On timeout it names what
     * it waited for and lists the states seen.
     */
    private void until(BooleanSupplier done, String what) {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no " + what + " in " + states());
            host.idle(50);
        }
    }

    /** Plays path here, then casts it to the TV until the TV plays it. */
    private void cast(String path) throws Exception {
        host.call("ObverelPlayer.play", new JSONObject().put("url", server.url + path).put("title", "Film"));
        until(() -> states().contains("playing"), "playing here");
        // Set after local playback, so the later contains("playing") check only matches events
        // from the cast.
        from = host.events("ObverelPlayer", "state").size();
        assertTrue(host.call("ObverelPlayer.cast", new JSONObject().put("id", tv.id)).optBoolean("success"));
        // Waits for two things: the TV's playerState reaching 2, and a playing event after from.
        until(() -> tv.playerState == 2 && states().contains("playing"), "playing on the TV");
    }

    /**
     * Collects the text of every shown TextView below view, depth first. The loop condition ends
     * the loop at once for views that are not groups.
     */
    private List<String> texts(View view, List<String> found) {
        if (view instanceof TextView && view.isShown()) found.add(String.valueOf(((TextView) view).getText()));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), found);
        return found;
    }

    @Test
    public void theFrameworkStartsWithTheOptionsOfTheProviderTheManifestNames() throws Exception {
        start();
        // Nothing plays here. cast alone opens the session, and its first cast event ends the
        // wait.
        host.call("ObverelPlayer.cast", new JSONObject().put("id", tv.id));
        until(() -> !host.events("ObverelPlayer", "cast").isEmpty(), "session");
        assertEquals("CC1AD845", tv.applicationId);
        Notification notification = shadowOf(host.activity.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        // The notification's content intent opens MainActivity.
        assertEquals(new ComponentName(host.activity, MainActivity.class), shadowOf(notification.contentIntent).getSavedIntent().getComponent());
        // Its stop action goes to the receiver the manifest declares: the session ends.
        notification.actions[0].actionIntent.send();
        until(() -> host.events("ObverelPlayer", "cast").size() == 2, "end of the session");
        // The second cast event reports disconnected, and the TV no longer holds an application
        // id.
        assertEquals("disconnected", host.events("ObverelPlayer", "cast").get(1).optString("state"));
        assertNull(tv.applicationId);
    }

    @Test
    public void aPlayingMkvGoesToTheTvThroughTheRelay() throws Exception {
        start();
        cast("/film.mkv");
        // The TV gets a relay playlist address with a host, a port, a 32-hex-digit path part and
        // index.m3u8, together with the HLS mime type. The local player is released.
        assertTrue(tv.url, tv.url.matches("http://[0-9.]+:[0-9]+/[0-9a-f]{32}/index\\.m3u8"));
        assertEquals("application/x-mpegURL", tv.mimeType);
        assertNotNull(RelayManager.server);
        assertNull(host.player());
    }

    @Test
    public void aStreamTheTvReadsGoesAsItIsAndALiveOneNeverThroughTheRelay() throws Exception {
        start();
        cast("/film.wav");
        // A WAV goes to the TV with its own server URL and audio/wav, without the relay.
        assertEquals(server.url + "/film.wav", tv.url);
        assertEquals("audio/wav", tv.mimeType);
        // A live .ts goes as it is as well. The TV refuses it, and the checks that follow show it
        // got the stream's own URL and video/mp2t, with no relay started.
        host.call("ObverelPlayer.play", new JSONObject().put("url", server.url + "/live/chaine.ts"));
        until(() -> states().contains("error:Le téléviseur a refusé la lecture de ce flux."), "refusal");
        assertEquals(server.url + "/live/chaine.ts", tv.url);
        assertEquals("video/mp2t", tv.mimeType);
        assertNull(RelayManager.server);
    }

    /** A title sent as it is stops the relay of the one before, also when it overtakes a relay still preparing. */
    @Test
    public void aTitleSentAsItIsLeavesNoRelayRunning() throws Exception {
        start();
        cast("/film.mkv");
        host.call("ObverelPlayer.play", new JSONObject().put("url", server.url + "/film.wav"));
        until(() -> tv.url.endsWith("/film.wav"), "the WAV on the TV");
        assertNull(RelayManager.server);
        // slow=400 keeps the MKV's relay preparing while the next WAV overtakes it.
        host.call("ObverelPlayer.play", new JSONObject().put("url", server.url + "/film.mkv?slow=400"));
        host.call("ObverelPlayer.play", new JSONObject().put("url", server.url + "/film.wav?suivant=1"));
        // Expects two stop logs: one for the first MKV's relay when the WAV came, one for the
        // relay that was overtaken.
        until(() -> ShadowLog.getLogsForTag("ObverelPlayer").stream().filter(l -> l.msg.equals("relais Cast arrêté")).count() == 2, "the overtaken relay stopped");
        assertNull(RelayManager.server);
        assertEquals(server.url + "/film.wav?suivant=1", tv.url);
    }

    @Test
    public void theTvStatesAreMirroredAndItsRefusalStopsTheRelayAndShowsTheError() throws Exception {
        start();
        cast("/film.mkv");
        // The TV's reports must come through here as the last state event: paused first, then
        // buffering.
        tv.report(3, 0);
        until(() -> states().get(states().size() - 1).equals("paused"), "paused");
        tv.report(4, 0);
        until(() -> states().get(states().size() - 1).equals("buffering"), "buffering");
        // The refusal has to reach three places: the state error, a text shown in the window, and
        // the raw reason as the message of the second cast event.
        tv.refuse("MEDIA_SRC_NOT_SUPPORTED");
        until(() -> states().contains("error:Le téléviseur a refusé la lecture de ce flux."), "refusal");
        assertNull(RelayManager.server);
        assertTrue(texts(host.activity.getWindow().getDecorView(), new ArrayList<>()).contains("Le téléviseur a refusé la lecture de ce flux."));
        assertEquals("MEDIA_SRC_NOT_SUPPORTED", host.events("ObverelPlayer", "cast").get(1).optString("message"));
    }

    @Test
    public void theVolumeBarSetsTheTvVolumeWhileCasting() throws Exception {
        start();
        cast("/film.wav");
        AudioManager audio = host.activity.getSystemService(AudioManager.class);
        int before = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        List<SeekBar> bars = new ArrayList<>();
        collect(host.activity.getWindow().getDecorView(), bars);
        // Takes the second SeekBar found depth first to be the volume bar. One D-pad right press
        // moves its progress.
        SeekBar volume = bars.get(1);
        volume.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        // The TV volume follows progress/max and stays strictly between 0 and 1, while the
        // device's music stream volume stays as it was.
        assertEquals((double) volume.getProgress() / volume.getMax(), tv.volume, 1e-9);
        assertTrue(tv.volume > 0 && tv.volume < 1.0);
        assertEquals(before, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /**
     * Wraps host.player() to fit a BooleanSupplier. An exception fails the test as an
     * AssertionError.
     */
    private boolean playsHere() {
        try {
            return host.player() != null && host.player().isPlaying();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void collect(View view, List<SeekBar> bars) {
        if (view instanceof SeekBar) bars.add((SeekBar) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), bars);
    }

    @Test
    public void aRefusedConnectionIsAReceiverErrorAndStopCastingResumesHere() throws Exception {
        start();
        // The connection error reaches the page as the message of the first cast event.
        tv.refusesConnection = true;
        host.call("ObverelPlayer.cast", new JSONObject().put("id", tv.id));
        until(() -> !host.events("ObverelPlayer", "cast").isEmpty(), "receiver error");
        assertEquals("connexion à Salon impossible (code 2005)", host.events("ObverelPlayer", "cast").get(0).optString("message"));
        // An unknown device id answers an error instead of a session.
        assertEquals("appareil Cast introuvable", host.call("ObverelPlayer.cast", new JSONObject().put("id", "cast-9")).getJSONObject("error").optString("message"));
        cast("/film.wav");
        host.call("ObverelPlayer.stopCast", null);
        until(this::playsHere, "playing here again");
        // The third cast event, which follows the refusal and the successful cast, reports the
        // disconnect.
        assertEquals("disconnected", host.events("ObverelPlayer", "cast").get(2).optString("state"));
        assertNull(tv.applicationId);
    }

    @Test
    public void withoutPlayServicesCastIsUnavailable() throws Exception {
        // Set before start so the host starts with the flag already false. stop sets it back.
        y4.b_2.playServices = false;
        start();
        assertTrue(ShadowLog.getLogsForTag("ObverelCast").stream().anyMatch(l -> l.msg.equals("Cast indisponible : IllegalStateException")));
        assertEquals("Cast indisponible", host.call("ObverelPlayer.castDevices", null).getJSONObject("error").optString("message"));
    }
}
