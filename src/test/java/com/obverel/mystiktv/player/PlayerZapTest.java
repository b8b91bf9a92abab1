/*
 * Drives the zap panel, the upcoming-episode cards, a timed preview and the mosaic through bridge
 * calls and remote keys. It checks the events the plugin emits, the focused view's texts and drawn
 * pixels. Native graphics mode makes loaded logos real bitmaps, so logoColour can read a pixel to
 * tell the served logo from its fallback. await polls the recorded events of one kind. play and
 * the zap test compare an event's index with a count taken before the call, so only new events
 * count.
 */
package com.obverel.mystiktv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import host.Art;
import host.Host;
import host.Media;
import host.Server;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Zap panel, upcoming episodes, preview and mosaic, driven as the web layer and the remote do. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.PageShadow.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayerZapTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Host host;
    private Server server;

    @Before
    public void start() throws Exception {
        // Four live channel files and one movie. The urls that channel() builds point at
        // live/chN.wav.
        for (int i = 1; i <= 4; i++) Media.write(new File(folder.getRoot(), "live/ch" + i + ".wav"), 20, 0);
        Media.write(new File(folder.getRoot(), "movie/film.wav"), 10, 0);
        // The tests tell these apart by colour: red for the channel logo, blue for the fallback,
        // green for the episode image. No file is written for absent.png.
        Art.write(new File(folder.getRoot(), "logos/l1.png"), 32, 32, "#FF0000", "1");
        Art.write(new File(folder.getRoot(), "logos/repli.png"), 32, 32, "#0000FF", "TV");
        Art.write(new File(folder.getRoot(), "e1.png"), 64, 36, "#00FF00", "E1");
        server = new Server(folder.getRoot());
        host = new Host().start();
    }

    @After
    public void stop() throws Exception {
        host.call("ObverelPlayer.mosaic", null);
        host.call("ObverelPlayer.stop", null);
        server.close();
    }

    private JSONObject channel(int number, String name, String logo) throws Exception {
        // Every channel's logo falls back to repli.png, which the panel is expected to show when
        // the main logo cannot be loaded.
        return new JSONObject().put("number", number).put("url", server.url + "/live/ch" + number + ".wav").put("name", name)
                .put("logo", server.url + "/logos/" + logo).put("logoFallback", server.url + "/logos/repli.png");
    }

    private void play(String path) throws Exception {
        int before = host.events("ObverelPlayer", "state").size();
        host.call("ObverelPlayer.play", new JSONObject().put("url", server.url + path));
        // JSONObject does not override equals, so indexOf finds this very event. A playing state
        // counts only if it was recorded after the count taken above.
        await("state", e -> e.optString("state").equals("playing") && host.events("ObverelPlayer", "state").indexOf(e) >= before);
    }

    /** Plays live channel 1 and gives the panel two categories: A (1 Un, 2 Deux whose logo is missing), B (3 Trois, 4 Quatre). */
    private void playWithZapList() throws Exception {
        play("/live/ch1.wav");
        // Channel 2's logo url has no file. Channel 4 gets number 0 and a blank EPG, the two cases
        // the row test expects to be hidden.
        host.call("ObverelPlayer.setZapList", new JSONObject().put("categories", new JSONArray()
                .put(new JSONObject().put("id", "a").put("name", "A").put("channels", new JSONArray().put(channel(1, "Un", "l1.png")).put(channel(2, "Deux", "absent.png"))))
                .put(new JSONObject().put("id", "b").put("name", "B").put("channels", new JSONArray().put(channel(3, "Trois", "l1.png"))
                        .put(channel(4, "Quatre", "l1.png").put("number", 0).put("epg", "  "))))));
    }

    private JSONObject await(String event, Predicate<JSONObject> test) {
        // Rechecks every recorded event of the kind every 50 ms for up to 8 seconds. Older
        // matching events count too, so callers filter by index when order matters.
        for (long end = System.currentTimeMillis() + 8000; System.currentTimeMillis() < end; host.idle(50)) {
            for (JSONObject e : host.events("ObverelPlayer", event)) if (test.test(e)) return e;
        }
        // On timeout the error lists every event of that kind, to show what arrived instead.
        throw new AssertionError("no such " + event + " in " + host.events("ObverelPlayer", event));
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        // Collects only shown TextViews with text, depth-first, so a channel row yields its
        // number, then its name, then its EPG when set.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(String.valueOf(((TextView) view).getText()));
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }

    private List<String> focused() {
        List<String> texts = new ArrayList<>();
        // The texts come from the focused view's whole subtree. A focused row gives all of its
        // TextViews, and nothing focused gives an empty list.
        View focus = host.activity.getWindow().getDecorView().findFocus();
        if (focus != null) collect(focus, texts);
        return texts;
    }

    private static TextView find(View view, String text) {
        // Unlike collect, this has no visibility check, so a row can still be found after its
        // panel closes and then tested with isShown.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The channel row that shows name: number, logo frame, then the name and EPG column. */
    private LinearLayout row(String name) {
        // Goes from the name TextView to its column, then to the row. The row's children are
        // number, logo frame and column, in that order.
        return (LinearLayout) find(host.activity.getWindow().getDecorView(), name).getParent().getParent();
    }

    private int logoColour(String name) {
        // The frame's first child is the logo ImageView. The cast assumes the loaded logo is set
        // as a BitmapDrawable.
        Bitmap logo = ((BitmapDrawable) ((ImageView) ((ViewGroup) row(name).getChildAt(1)).getChildAt(0)).getDrawable()).getBitmap();
        // Reads one pixel near the top-left corner and compares it with the colour passed to
        // Art.write.
        return logo.getPixel(1, 1);
    }

    @Test
    public void okOpensThePanelTheKeysMoveThroughCategoriesAndChannelsAndTheChosenChannelPlays() throws Exception {
        playWithZapList();
        // The idle gives the logos and the fallback time to load before their pixels are read.
        host.key(KeyEvent.KEYCODE_DPAD_CENTER);
        host.idle(1000);
        assertEquals(List.of("1", "Un"), focused());
        assertEquals(Color.RED, logoColour("Un"));
        assertEquals("a missing logo gives way to its fallback", Color.BLUE, logoColour("Deux"));
        // Down moves to Deux, and left from a channel moves to its category, A.
        host.key(KeyEvent.KEYCODE_DPAD_DOWN);
        host.key(KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(List.of("A"), focused());
        host.key(KeyEvent.KEYCODE_DPAD_DOWN);
        // Down moves to category B, and right enters its first channel, Trois.
        host.key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(List.of("3", "Trois"), focused());
        // The update finds the row by channel url and shows in the focused row at once, as a third
        // text.
        assertTrue(host.call("ObverelPlayer.setZapChannelEpg", new JSONObject().put("url", server.url + "/live/ch3.wav").put("epg", "20:45 Match")).optBoolean("success"));
        assertEquals(List.of("3", "Trois", "20:45 Match"), focused());
        // Counted before OK so the wait below sees only the new channel's playing state.
        int before = host.events("ObverelPlayer", "state").size();
        host.key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(server.url + "/live/ch3.wav", await("zap", e -> true).optString("url"));
        // row() still finds the hidden row because find ignores visibility.
        assertFalse("the panel closed", row("Quatre").isShown());
        await("state", e -> e.optString("state").equals("playing") && host.events("ObverelPlayer", "state").indexOf(e) >= before);
    }

    @Test
    public void rowsHideAMissingNumberAndABlankEpgAndKeysCloseThePanel() throws Exception {
        playWithZapList();
        // Replaces the list with category B alone and makes it current, so the panel opens on
        // Quatre.
        host.call("ObverelPlayer.setZapList", new JSONObject().put("currentCategoryId", "b").put("categories", new JSONArray()
                .put(new JSONObject().put("id", "b").put("name", "B").put("channels", new JSONArray().put(channel(4, "Quatre", "l1.png").put("number", 0).put("epg", "  "))))));
        host.key(KeyEvent.KEYCODE_DPAD_CENTER);
        LinearLayout quatre = row("Quatre");
        // Number 0 hides the number view, and the blank EPG hides the EPG line, child 1 of the
        // column.
        assertEquals(View.GONE, quatre.getChildAt(0).getVisibility());
        assertEquals(View.GONE, ((ViewGroup) quatre.getChildAt(2)).getChildAt(1).getVisibility());
        host.key(KeyEvent.KEYCODE_BACK);
        assertFalse(quatre.isShown());
        // After BACK, focus returns to the player's key layer, so the next OK reopens the panel.
        assertTrue("the player has the keys again", host.activity.getWindow().getDecorView().findFocus() instanceof app.player.events.KeyInterceptLayout);
        host.key(KeyEvent.KEYCODE_DPAD_CENTER);
        // The first left moves from the channel to its category, and the second closes the panel.
        host.key(KeyEvent.KEYCODE_DPAD_LEFT);
        host.key(KeyEvent.KEYCODE_DPAD_LEFT);
        assertFalse("left on a category closes the panel", quatre.isShown());
        // Once the movie plays, OK no longer opens the panel.
        play("/movie/film.wav");
        host.key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertFalse("OK on a VOD leaves the panel closed", row("Quatre").isShown());
    }

    @Test
    public void upcomingEpisodesShowTheirImageAndTheRemoteChoosesOne() throws Exception {
        // Play is called without waiting for the playing state; the episodes need a player to show
        // under, as the rejection test shows.
        host.call("ObverelPlayer.play", new JSONObject().put("url", server.url + "/movie/film.wav"));
        host.idle(300);
        // Episode 4 has an image and episode 5 has none. A card's text is its label and title
        // joined by a newline.
        JSONArray episodes = new JSONArray()
                .put(new JSONObject().put("index", 4).put("label", "E4").put("title", "Avant").put("image", server.url + "/e1.png"))
                .put(new JSONObject().put("index", 5).put("label", "E5").put("title", "Après"));
        host.key(KeyEvent.KEYCODE_DPAD_CENTER); // the remote in use: out of touch mode, as on a TV
        assertTrue(host.call("ObverelPlayer.setUpcomingEpisodes", new JSONObject().put("episodes", episodes)).optBoolean("success"));
        host.idle(500);
        TextView card = find(host.activity.getWindow().getDecorView(), "E4\nAvant");
        // The card with an image gets a layered background.
        assertTrue(card.getBackground() instanceof LayerDrawable);
        // The first card takes focus. Right moves to E5, and OK picks it, emitting its index and
        // hiding the cards.
        assertEquals(List.of("E4\nAvant"), focused());
        host.key(KeyEvent.KEYCODE_DPAD_RIGHT);
        host.key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(5, await("upcomingEpisode", e -> true).optInt("index"));
        assertFalse(card.isShown());
    }

    @Test
    public void aPreviewStopsAtItsEnd() throws Exception {
        // A start of 1000 ms and a length of 1500 ms put the end at 2500 ms.
        host.call("ObverelPlayer.preview", new JSONObject().put("url", server.url + "/movie/film.wav").put("startMs", 1000).put("durationMs", 1500));
        long position = await("preview", e -> e.optString("state").equals("stopped")).optLong("positionMs");
        // The stopped event's position must be at least 2500 and under 3200, which leaves 700 ms
        // for the stop to land.
        assertTrue(position + " ms", position >= 2500 && position < 3200);
        // Reaching the end also releases the preview engine, leaving previewExo null.
        assertNull(((ObverelPlayerPlugin) host.activity.getBridge().getPlugin("ObverelPlayer").getInstance()).previewExo);
    }

    @Test
    public void aMosaicPlaysItsTilesAndATileChosenWithTheRemotePlaysInThePlayer() throws Exception {
        JSONArray tiles = new JSONArray();
        for (int i = 1; i <= 4; i++) {
            // Tiles 1 to 4 fill a 2×2 grid of 50-unit cells. For i = 4, x = 3 % 2 × 50 = 50 and y
            // = 3 / 2 × 50 = 50. Only tile 1 keeps its sound.
            tiles.put(new JSONObject().put("id", "t" + i).put("url", server.url + "/live/ch" + i + ".wav").put("x", (i - 1) % 2 * 50).put("y", (i - 1) / 2 * 50)
                    .put("width", 50).put("height", 50).put("muted", i > 1));
        }
        host.key(KeyEvent.KEYCODE_DPAD_CENTER); // the remote in use: out of touch mode, as on a TV
        host.call("ObverelPlayer.mosaic", new JSONObject().put("tiles", tiles));
        for (int i = 1; i <= 4; i++) {
            String id = "t" + i;
            // Each tile is awaited in turn. await accepts a playing event recorded earlier, so the
            // order of arrival does not matter.
            await("mosaic", e -> e.optString("id").equals(id) && e.optString("state").equals("playing"));
        }
        ObverelPlayerPlugin plugin = (ObverelPlayerPlugin) host.activity.getBridge().getPlugin("ObverelPlayer").getInstance();
        ViewGroup grid = (ViewGroup) ObverelPlayerPlugin.multiEcranContainer(plugin);
        // A second mosaic call keeps only t1 and t4.
        host.call("ObverelPlayer.mosaic", new JSONObject().put("tiles", new JSONArray().put(tiles.get(0)).put(tiles.get(3))));
        assertEquals("two tiles left", 2, grid.getChildCount());
        // Exactly one buffering event for t1 over both calls shows the second call went on with
        // its player rather than starting it again.
        assertEquals("a kept tile goes on without buffering again", 1, host.events("ObverelPlayer", "mosaic").stream()
                .filter(e -> e.optString("id").equals("t1") && e.optString("state").equals("buffering")).count());
        // Focus starts on the first remaining tile. Right moves focus and frame to t4, and OK
        // chooses it.
        assertTrue("the first tile has the focus", grid.getChildAt(0).isFocused());
        assertNotNull("and its focus frame", focusFrame(grid.getChildAt(0)));
        host.key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertNull("the frame moves with the focus", focusFrame(grid.getChildAt(0)));
        assertNotNull(focusFrame(grid.getChildAt(1)));
        host.key(KeyEvent.KEYCODE_DPAD_CENTER);
        // Choosing emits the tile's url, detaches the grid and plays that url in the main player.
        assertEquals(server.url + "/live/ch4.wav", await("mosaic", e -> e.optString("state").equals("chosen")).optString("url"));
        assertNull("the mosaic closed", grid.getParent());
        await("state", e -> e.optString("state").equals("playing"));
    }

    /** What a tile's focus layer draws now, null when it draws nothing. */
    private static Drawable focusFrame(View tile) {
        // Layer 1 of the tile's foreground is the focus layer, and getCurrent returns what it
        // draws in its current state.
        return ((LayerDrawable) tile.getForeground()).getDrawable(1).getCurrent();
    }

    @Test
    public void callsThatCannotApplyAreRejected() throws Exception {
        // With no player started yet, an episode list is refused.
        assertFalse("no player to show episodes under", host.call("ObverelPlayer.setUpcomingEpisodes", new JSONObject().put("episodes", new JSONArray()
                .put(new JSONObject().put("label", "E1")))).optBoolean("success"));
        playWithZapList();
        // After the list is set, an EPG update for a url that no channel has is refused. A preview
        // call with no arguments is refused too.
        assertFalse("no channel has that url", host.call("ObverelPlayer.setZapChannelEpg", new JSONObject().put("url", server.url + "/live/autre.wav").put("epg", "x"))
                .optBoolean("success"));
        assertFalse(host.call("ObverelPlayer.preview", new JSONObject()).optBoolean("success"));
    }
}
