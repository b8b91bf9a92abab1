/*
 * Drives the player's bar, menus and tap layer through the activity's own key and touch dispatch.
 * It then reads the outcome from the shown view tree, the music stream volume, the engine's
 * selected tracks and the plugin's "recherche à " log lines. Each test starts playback with play,
 * which waits for a fresh playing state and returns the plugin instance so tests can reach its
 * views. Hide-delay assertions use clock, which advances the main looper directly, because
 * Host.idle paces on the wall clock. Log lines build up within a test, so seek counts include
 * every earlier seek in it.
 */
package com.obverel.mystiktv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.media3.common.C;
import androidx.media3.common.Tracks;
import host.Host;
import host.Media;
import host.Server;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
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

/** The player's on-screen controls, driven as the user does: keys, taps and clicks on the activity. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.PageShadow.class)
public class PlayerControlsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Host host;
    private Server server;

    @Before
    public void start() throws Exception {
        // The seek tests treat the movie as 30 seconds long. The file under live/ is requested
        // later with chunked=1 as a live stream.
        Media.write(new File(folder.getRoot(), "movie/film.mkv"), 30, 0);
        Media.write(new File(folder.getRoot(), "live/chaine.amr"), 30, 0);
        server = new Server(folder.getRoot());
        host = new Host().start();
    }

    @After
    public void stop() throws Exception {
        host.call("ObverelPlayer.stop", null);
        server.close();
    }

    private ObverelPlayerPlugin play(String path) throws Exception {
        // Counting state events first lets the wait ignore a playing state from an earlier play
        // call in the same test, such as the movie before the live stream in the seek test.
        int before = host.events("ObverelPlayer", "state").size();
        host.call("ObverelPlayer.play", new JSONObject().put("url", server.url + path));
        // Polls every 50 ms for up to 5 seconds. On timeout it returns anyway, and later
        // assertions are what fail.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end && host.events("ObverelPlayer", "state").subList(before, host.events("ObverelPlayer", "state").size())
                .stream().noneMatch(e -> e.optString("state").equals("playing"))) host.idle(50);
        // The instance comes from the bridge so tests can reach fields such as tapLayer,
        // volumeButton and vlcPositionLabel.
        return (ObverelPlayerPlugin) host.activity.getBridge().getPlugin("ObverelPlayer").getInstance();
    }

    private void key(int code) {
        // Down then up, so the press is complete. The 20 ms idle lets the work the handlers post
        // run before the next step.
        host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        host.idle(20);
    }

    /** A touch at fraction (fx, fy) of view. */
    private void touch(int action, View view, double fx, double fy) {
        // Converts the fraction to window coordinates: a view at x 100 that is 400 wide turns fx
        // 0.9 into 100 + 360 = 460.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same uptime, and meta state is 0.
        host.activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, (float) (at[0] + fx * view.getWidth()), (float) (at[1] + fy * view.getHeight()), 0));
        host.idle(20);
    }

    private void tap(View view, double fx, double fy) {
        touch(MotionEvent.ACTION_DOWN, view, fx, fy);
        touch(MotionEvent.ACTION_UP, view, fx, fy);
    }

    private static View shown(View view, String text) {
        if (!view.isShown()) return null;
        // && binds tighter than ||, so the content-description test applies to every shown view,
        // not only TextViews. A view with no description compares as the text "null".
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) || text.contentEquals(String.valueOf(view.getContentDescription()))) return view;
        // Depth-first, so the first match in child order wins. Hidden subtrees are skipped whole
        // by the isShown check above.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private View shown(String text) {
        return shown(host.activity.getWindow().getDecorView(), text);
    }

    private void click(String text) {
        View view = shown(text);
        // Fails with the searched text as its message when no shown view matches.
        assertNotNull(text, view);
        // performClick runs the click listener directly, without going through touch dispatch.
        view.performClick();
        host.idle(20);
    }

    /** The texts of the open menu's panel, title first. */
    private List<String> menu(String title) {
        // The title's parent is taken as the panel, and every child is cast to TextView, so a
        // panel holding any other view would throw here.
        ViewGroup panel = (ViewGroup) shown(title).getParent();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < panel.getChildCount(); i++) texts.add(((TextView) panel.getChildAt(i)).getText().toString());
        return texts;
    }

    /** Moves the main looper's clock on by ms at once (Host.idle follows the wall clock, which runs ahead of it). */
    private static void clock(long ms) {
        // idleFor runs every task due within ms on the main looper, which lets the hide delay be
        // checked to within a tenth of a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static List<String> seeks() {
        // Keeps only messages that start with the 12-character prefix "recherche à " and strips
        // it, leaving the target position as m:ss.
        return ShadowLog.getLogsForTag("ObverelPlayer").stream().filter(l -> l.msg.startsWith("recherche à ")).map(l -> l.msg.substring(12)).collect(Collectors.toList());
    }

    private static View positionBar(ObverelPlayerPlugin plugin) {
        // The second child of the label's parent is taken as the seek bar, so this depends on the
        // bar's layout order.
        return ((ViewGroup) plugin.vlcPositionLabel.getParent()).getChildAt(1);
    }

    /**
     * OK shows the bar. Two right presses in a row merge into one seek, a tap on the bar seeks
     * again, and the bar hides five seconds after that tap.
     */
    @Test
    public void keysShowTheBarAndSeekTheBarSeeksAndItHidesFiveSecondsAfterTheLastGesture() throws Exception {
        ObverelPlayerPlugin plugin = play("/movie/film.mkv");
        assertNull(shown("Menu"));
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertNotNull(shown("Menu"));
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        host.idle(1000);
        // Both presses are summed into one seek: starting near 0:00, two steps of about ten
        // seconds give 0:20, or 0:21 with the time played meanwhile.
        assertTrue(seeks().toString(), seeks().size() == 1 && seeks().get(0).matches("0:2[01]"));
        tap(positionBar(plugin), 0.5, 0.5);
        host.idle(500);
        // A tap at half the bar's width maps to half of the 30-second length, 0:15, with a second
        // either side allowed.
        assertTrue(seeks().toString(), seeks().size() == 2 && seeks().get(1).matches("0:1[4-6]"));
        // The tap plus these 4000 ms stay under the five-second hide delay, and the further 600 ms
        // cross it.
        clock(4000);
        assertNotNull(shown("Menu"));
        clock(600);
        assertNull(shown("Menu"));
    }

    @Test
    public void theVolumeBarAndTheSpeakerButtonSetTheMusicStream() throws Exception {
        ObverelPlayerPlugin plugin = play("/movie/film.mkv");
        AudioManager audio = (AudioManager) host.activity.getSystemService(android.content.Context.AUDIO_SERVICE);
        key(KeyEvent.KEYCODE_DPAD_UP);
        // Child 4 of the volume button's row is taken as the volume bar. A tap at 98% of its width
        // should set the stream near its top, hence level > 10.
        tap(((ViewGroup) plugin.volumeButton.getParent()).getChildAt(4), 0.98, 0.5);
        int level = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        assertTrue(String.valueOf(level), level > 10);
        // Clicking the speaker mutes the music stream. The button then reads "Son coupé", and
        // clicking it again restores the level it had before.
        click("Volume");
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        click("Son coupé");
        assertEquals(level, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void theMenusChooseTheEnginesAudioAndSubtitleTracks() throws Exception {
        play("/movie/film.mkv");
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        click("Menu");
        // The top menu lists its title and three entries. In the submenus the check mark shows the
        // current choice and the last entry goes back.
        assertEquals(List.of("Menu", "Audio", "Sous-titres", "Réglages"), menu("Menu"));
        click("Audio");
        assertEquals(List.of("Audio", "✓ Français", "English", "Retour"), menu("Audio"));
        click("English");
        click("Menu");
        click("Sous-titres");
        assertEquals(List.of("Sous-titres", "✓ Désactivés", "Français", "English", "Retour"), menu("Sous-titres"));
        click("Français");
        host.idle(500);
        List<String> selected = new ArrayList<>();
        // Reads the choice back from the engine rather than from the menu: for each selected track
        // group, its type and its first format's label.
        for (Tracks.Group group : host.player().getCurrentTracks().getGroups()) {
            if (group.isSelected()) selected.add(group.getType() + ":" + group.getTrackFormat(0).label);
        }
        // Audio has switched from the checked Français to English, and subtitles from off to
        // Français.
        assertEquals(List.of(C.TRACK_TYPE_AUDIO + ":English", C.TRACK_TYPE_TEXT + ":Français"), selected);
    }

    @Test
    public void tapsOnTheRightAndLeftThirdsSeekAndTheCentreTogglesTheBar() throws Exception {
        ObverelPlayerPlugin plugin = play("/movie/film.mkv");
        // A tap at 90% of the width falls in the right third and seeks forward to 0:10 or 0:11.
        // The tap at 10% then seeks back to 0:00–0:02.
        tap(plugin.tapLayer, 0.9, 0.3);
        host.idle(1000);
        tap(plugin.tapLayer, 0.1, 0.3);
        host.idle(1000);
        assertTrue(seeks().toString(), seeks().size() == 2 && seeks().get(0).matches("0:1[01]") && seeks().get(1).matches("0:0[0-2]"));
        // The seek taps also leave the bar shown, and each tap in the centre third then toggles
        // it.
        assertNotNull(shown("Menu"));
        tap(plugin.tapLayer, 0.5, 0.3);
        assertNull(shown("Menu"));
        tap(plugin.tapLayer, 0.5, 0.3);
        assertNotNull(shown("Menu"));
    }

    @Test
    public void keySeeksAddUpWithinTheirDelayStayWithinTheFileAndALiveStreamDoesNotSeek() throws Exception {
        // Two lefts from near 0:00 are held at the file's start, giving one seek to 0:00. Five
        // rights, about fifty seconds, are held at its end, 0:30.
        play("/movie/film.mkv");
        key(KeyEvent.KEYCODE_DPAD_LEFT);
        key(KeyEvent.KEYCODE_DPAD_LEFT);
        host.idle(1000);
        for (int i = 0; i < 5; i++) key(KeyEvent.KEYCODE_DPAD_RIGHT);
        host.idle(1000);
        assertEquals(List.of("0:00", "0:30"), seeks());

        // A second play call in the same test. play's state count keeps the movie's earlier
        // playing event from ending the wait.
        ObverelPlayerPlugin plugin = play("/live/chaine.amr?chunked=1");
        // On a live stream a right press only shows the bar.
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        host.idle(1000);
        assertNotNull(shown("Menu"));
        // Nor do the seek bar's keys or a tap on it, once the bar shows.
        key(KeyEvent.KEYCODE_DPAD_UP);
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        tap(positionBar(plugin), 0.5, 0.5);
        host.idle(1000);
        // Still only the two seeks from the movie, so nothing on the live stream added one.
        assertEquals(2, seeks().size());
    }

    @Test
    public void backClosesTheMenuThenTheBarThenLeavesTheKeyToThePageAndOkPausesFromTheBar() throws Exception {
        ObverelPlayerPlugin plugin = play("/movie/film.mkv");
        // MENU opens the settings menu over the bar, so each BACK below closes one layer.
        key(KeyEvent.KEYCODE_MENU);
        assertNotNull(shown("Réglages"));
        key(KeyEvent.KEYCODE_BACK);
        assertNull(shown("Réglages"));
        assertNotNull(shown("Menu"));
        key(KeyEvent.KEYCODE_BACK);
        assertNull(shown("Menu"));
        View player = (View) plugin.tapLayer.getParent();
        // With menu and bar closed, the plugin's key handler returns false for BACK, leaving the
        // key to the page.
        assertFalse(ObverelPlayerPlugin.handleVlcKey(plugin, player, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        // With the bar hidden, the first OK only shows it and playback goes on. OK on the shown
        // bar then pauses, and the media play/pause key resumes.
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(host.player().getPlayWhenReady());
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertFalse(host.player().getPlayWhenReady());
        key(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        assertTrue(host.player().getPlayWhenReady());
    }

    @Test
    public void theBarStaysWhileAFingerHoldsItAndEachGestureRestartsTheDelay() throws Exception {
        ObverelPlayerPlugin plugin = play("/movie/film.mkv");
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        // OK at 0 ms, then UP at 3000 ms restarts the delay, so at 6000 ms the bar is still up.
        clock(3000);
        key(KeyEvent.KEYCODE_DPAD_UP);
        clock(3000);
        assertNotNull(shown("Menu"));
        // A finger held on the bar keeps it shown through 6000 ms and issues no seek until
        // release.
        touch(MotionEvent.ACTION_DOWN, positionBar(plugin), 0.8, 0.5);
        clock(6000);
        assertNotNull(shown("Menu"));
        assertEquals(0, seeks().size());
        touch(MotionEvent.ACTION_UP, positionBar(plugin), 0.8, 0.5);
        // Release seeks once and restarts the five-second delay: 4900 ms keep the bar, and 200
        // more hide it.
        assertEquals(1, seeks().size());
        clock(4900);
        assertNotNull(shown("Menu"));
        clock(200);
        assertNull(shown("Menu"));
    }
}
