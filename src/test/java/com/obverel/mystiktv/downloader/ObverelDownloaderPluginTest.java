/*
 * Drives the downloader plugin through Host.call, as the web layer would, against a local Server.
 * The server serves a 400_000-byte film of seeded random bytes and records each request as a line
 * such as "GET /film.mp4?a", with any Range header appended. enqueue gives each download a
 * distinct URL through its query, item polls the list call until an item reaches a status, and
 * read compares the written file with the film byte for byte. The tests cover queue order, pause
 * and resume by Range, removal, folder picking, storage choice, the notification and
 * keep-screen-on, resume answers other than 206, and which failures are retried.
 */
package com.obverel.mystiktv.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.os.Environment;
import android.service.notification.StatusBarNotification;
import host.Host;
import host.Server;
import java.io.File;
import java.nio.file.Files;
import java.util.Random;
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
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.PageShadow.class, Host.DeviceOs.class})
public class ObverelDownloaderPluginTest {
    @Rule public TemporaryFolder web = new TemporaryFolder();
    private final byte[] film = new byte[400_000];
    private Host host;
    private Server server;

    @Before
    public void start() throws Exception {
        // Seed 7 makes the film the same on every run.
        new Random(7).nextBytes(film);
        Files.write(new File(web.getRoot(), "film.mp4").toPath(), film);
        server = new Server(web.getRoot());
        host = new Host().start();
    }

    @After
    public void stop() {
        server.close();
    }

    // options are alternating key and value pairs; an odd count would index past the end.
    private JSONObject call(String method, Object... options) throws Exception {
        JSONObject o = new JSONObject();
        for (int i = 0; i < options.length; i += 2) o.put((String) options[i], options[i + 1]);
        return host.call("ObverelDownloader." + method, o);
    }

    private String enqueue(String query) throws Exception {
        // The query makes each URL its own item, since items are matched by url.
        String url = server.url + "/film.mp4?" + query;
        call("enqueue", "url", url, "title", "Film " + query);
        return url;
    }

    /** The item of url in list(), null when it is not listed. */
    private JSONObject item(String url) throws Exception {
        JSONArray items = call("list").getJSONObject("data").getJSONArray("items");
        // Matches on the exact url, query included.
        for (int i = 0; i < items.length(); i++) if (items.getJSONObject(i).getString("url").equals(url)) return items.getJSONObject(i);
        return null;
    }

    /** The item of url once it has that status (failing after 20 s). */
    private JSONObject item(String url, String status) throws Exception {
        // Checks every 50 ms; if the loop runs out, the final assert reports the status actually
        // reached. item(url) must be listed, or getString is called on null.
        for (int i = 0; i < 400 && !status.equals(item(url).getString("status")); i++) host.idle(50);
        JSONObject item = item(url);
        assertEquals(status, item.getString("status"));
        return item;
    }

    /** The item of url once some of its bytes are written. */
    private JSONObject started(String url) throws Exception {
        // progress stays 0 until bytes are written; this loop has no limit of its own beyond the
        // wait in each item call.
        JSONObject item;
        while ((item = item(url, "downloading")).optInt("progress") == 0) host.idle(20);
        return item;
    }

    private static byte[] read(JSONObject item) throws Exception {
        // localPath is a plain file path, not a URI.
        return Files.readAllBytes(new File(item.getString("localPath")).toPath());
    }

    private int count(String request) {
        int n = 0;
        // Copies the requests to an array first, so requests the server thread adds meanwhile do
        // not disturb the loop.
        for (String r : server.requests.toArray(new String[0])) if (r.equals(request)) n++;
        return n;
    }

    @Test
    public void enqueueDownloadsOneFileAfterTheOtherAndLocalUriPointsToIt() throws Exception {
        String a = enqueue("a");
        String b = enqueue("b");
        // b is waited for first because it finishes last; a must already be complete by then.
        JSONObject second = item(b, "completed");
        JSONObject first = item(a, "completed");
        assertArrayEquals(film, read(first));
        assertArrayEquals(film, read(second));
        // Exactly one GET each, a before b, with no Range: the second download starts only after
        // the first, and neither was restarted.
        assertEquals("[GET /film.mp4?a, GET /film.mp4?b]", server.requests.toString());
        // localUri answers with the file scheme put in front of localPath.
        assertEquals("file://" + first.getString("localPath"), call("localUri", "url", a).getJSONObject("data").getString("uri"));
    }

    @Test
    public void pauseKeepsThePartialFileAndResumeAsksForTheRestWithRange() throws Exception {
        String url = enqueue("slow=30");
        // Pausing only after some bytes are written ensures the partial file is not empty.
        started(url);
        call("pause");
        int partial = read(item(url, "paused")).length;
        // The size lies strictly between empty and whole: the pause kept what had been written.
        assertTrue(partial > 0 && partial < film.length);
        call("resume");
        assertArrayEquals(film, read(item(url, "completed")));
        // The second request asks for bytes from the partial length onward; with 300 bytes
        // written, it would read Range: bytes=300-.
        assertEquals("GET /film.mp4?slow=30 Range: bytes=" + partial + "-", server.requests.get(1));
    }

    @Test
    public void removeCancelsTheDownloadAndDeletesItsFile() throws Exception {
        String url = enqueue("slow=30");
        File file = new File(started(url).getString("localPath"));
        call("remove", "url", url);
        // The item leaves the list at once, while the file may be deleted later, hence the polling
        // below for up to about 2 s.
        assertEquals(null, item(url));
        for (int i = 0; i < 100 && file.exists(); i++) host.idle(20);
        assertFalse(file.exists());
    }

    /** A removed item that waits in the queue or for its retry asks the server nothing more; enqueued again, it starts anew. */
    @Test
    public void aRemovedItemStillQueuedOrWaitingForItsRetryIsNotDownloaded() throws Exception {
        String first = enqueue("slow=30");
        String queued = enqueue("b");
        // queued waits behind first and is removed before first ends, so it must never be
        // requested.
        started(first);
        call("remove", "url", queued);
        item(first, "completed");
        // Waits for the first 503 answer, so the item is waiting for its retry when it is removed.
        String error = enqueue("status=503");
        while (count("GET /film.mp4?status=503") == 0) host.idle(20);
        call("remove", "url", error);
        // Five seconds of idling give any pending retry time to fire; none may.
        host.idle(5000);
        // Only two requests in all: queued was never asked for, and the 503 item was not retried.
        assertEquals("[GET /film.mp4?slow=30, GET /film.mp4?status=503]", server.requests.toString());
        // Only first's file is in the Movies folder; the removed items left none.
        assertEquals(1, host.activity.getExternalFilesDirs(Environment.DIRECTORY_MOVIES)[0].list().length);
        // Enqueued again without a title, the removed url downloads as a new item.
        call("enqueue", "url", queued);
        assertArrayEquals(film, read(item(queued, "completed")));
        call("enqueue", "url", error);
        item(error, "failed");
        // The four requests of a fresh item match the four counted in the retry test below.
        assertEquals("the removed item left no retry count: four more requests", 5, count("GET /film.mp4?status=503"));
    }

    @Test
    public void pickStorageFolderDownloadsIntoThePickedTreeThroughSaf() throws Exception {
        // send returns at once with an id; the answer to the pick comes later through host.answer.
        String picking = host.send("ObverelDownloader.pickStorageFolder", null);
        File folder = new File(web.getRoot(), "choisi/Films");
        // pickFolder plays out the user's choice of this folder in the picker.
        assertNotNull(host.pickFolder(folder));
        JSONObject storage = host.answer(picking, 5000).getJSONObject("data");
        // The kind is custom and the label is the picked folder's last name.
        assertEquals("custom Films", storage.getString("kind") + " " + storage.getString("label"));
        String url = enqueue("saf");
        // A download into a picked folder goes through a content document URI rather than a file
        // path.
        assertTrue(item(url, "completed").getString("docUri").startsWith("content://"));
        assertArrayEquals(film, Files.readAllBytes(folder.listFiles()[0].toPath()));
        // setDefaultStorage returns the storage to kind default.
        assertEquals("default", call("setDefaultStorage").getJSONObject("data").getString("kind"));
    }

    @Test
    public void setStorageTakesOnlyAVolumeThatListStoragesGives() throws Exception {
        JSONObject volume = call("listStorages").getJSONObject("data").getJSONArray("storages").getJSONObject(0);
        // The first listed volume is the one in use.
        assertTrue(volume.getBoolean("current"));
        assertEquals("default", call("setStorage", "path", volume.getString("id")).getJSONObject("data").getString("kind"));
        // A path that is not among the listStorages ids is refused with this error message.
        assertEquals("support indisponible", call("setStorage", "path", "/ailleurs").getJSONObject("error").getString("message"));
    }

    @Test
    public void whileADownloadRunsItsNotificationAndKeepScreenOnStayUp() throws Exception {
        String url = enqueue("slow=30");
        started(url);
        host.idle(50);
        StatusBarNotification[] shown = host.activity.getSystemService(NotificationManager.class).getActiveNotifications();
        assertEquals(1, shown.length);
        // Only one notification, showing the title given at enqueue.
        assertEquals(4108, shown[0].getId());
        assertEquals("Film slow=30", shown[0].getNotification().extras.getString("android.title"));
        // Keep-screen-on holds while the download runs and is cleared, together with the
        // notification, once the item completes.
        assertTrue(host.webView.getKeepScreenOn());
        item(url, "completed");
        host.idle(50);
        assertEquals(0, host.activity.getSystemService(NotificationManager.class).getActiveNotifications().length);
        assertFalse(host.webView.getKeepScreenOn());
    }

    /** The resume answers that are not 206: a 200 writes the file again from the start, a 416 means it is whole. */
    @Test
    public void resumeRestartsOnA200AndCompletesOnA416() throws Exception {
        // With norange in the query, the completed file must equal the film, not the paused prefix
        // followed by the film.
        String whole = enqueue("slow=30&norange=1");
        started(whole);
        call("pause");
        item(whole, "paused");
        call("resume");
        assertArrayEquals(film, read(item(whole, "completed")));
        String done = enqueue("slow=30");
        started(done);
        call("pause");
        // Overwriting the paused file with the whole film makes the resume ask from byte 400_000,
        // past the end.
        Files.write(new File(item(done, "paused").getString("localPath")).toPath(), film);
        call("resume");
        assertEquals(100, item(done, "completed").getInt("progress"));
        // That range request was sent exactly once: the 416 completed the item with no retry.
        assertEquals(1, count("GET /film.mp4?slow=30 Range: bytes=" + film.length + "-"));
    }

    @Test
    public void otherFailuresRetryThreeTimesButTlsAndLackOfSpaceFailAtOnce() throws Exception {
        String error = enqueue("status=500");
        // After its retries, a plain server error fails with no error code.
        assertFalse(item(error, "failed").has("error"));
        // Four GETs: the first try and three retries.
        assertEquals(4, count("GET /film.mp4?status=500"));
        String tls = server.tls() + "/film.mp4";
        call("enqueue", "url", tls);
        // A TLS failure is tagged ssl and is not retried: a single hello.
        assertEquals("ssl", item(tls, "failed").getString("error"));
        assertEquals(1, count("TLS hello"));
        File movies = host.activity.getExternalFilesDirs(Environment.DIRECTORY_MOVIES)[0];
        // Only 10 available blocks are reported on the Movies volume, too little for the film.
        ShadowStatFs.registerStats(movies, 100, 10, 10);
        String full = enqueue("plein");
        assertEquals("space", item(full, "failed").getString("error"));
        // One request: lack of space fails without any retry.
        assertEquals(1, count("GET /film.mp4?plein"));
    }
}
