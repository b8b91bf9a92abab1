/*
 * Seeds the downloader's shared preferences with a saved list, as a previous process would leave
 * it, then starts the app and checks that the unfinished item resumes from its partial file. The
 * saved list holds one completed item and one downloading item whose file has the first 100_000 of
 * 300_000 bytes. Only the downloading item may be requested, and by Range from its file's length.
 */
package com.obverel.mystiktv.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import host.Host;
import host.Server;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A sandbox of its own is a new process: there the plugin loads for the first time, from what the last process saved. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.PageShadow.class, Host.DeviceOs.class}, instrumentedPackages = "com.obverel.mystiktv.downloader")
public class ObverelDownloaderRestartTest {
    @Rule public TemporaryFolder web = new TemporaryFolder();

    @Test
    public void loadReQueuesWhatTheLastProcessLeftUnfinished() throws Exception {
        byte[] film = new byte[300_000];
        // Seed 3 makes the film the same on every run.
        new Random(3).nextBytes(film);
        Files.write(new File(web.getRoot(), "film.mp4").toPath(), film);
        File partial = web.newFile("partiel.mp4");
        Files.write(partial.toPath(), Arrays.copyOf(film, 100_000));
        try (Server server = new Server(web.getRoot())) {
            JSONArray items = new JSONArray()
                    .put(new JSONObject().put("url", server.url + "/film.mp4?fini").put("title", "Fini").put("status", "completed")
                            .put("progress", 100).put("localPath", web.newFile("fini.mp4").getPath()))
                    .put(new JSONObject().put("url", server.url + "/film.mp4").put("title", "Film").put("status", "downloading")
                            .put("progress", 33).put("localPath", partial.getPath()));
            // commit writes synchronously, so the list is saved before Host starts the plugin.
            RuntimeEnvironment.getApplication().getSharedPreferences("obverel_downloads", Context.MODE_PRIVATE).edit()
                    .putString("items", items.toString()).commit();
            // Starting Host loads the plugin, which reads the saved list.
            Host host = new Host().start();
            // Polls item 1, the downloading one, every 20 ms for up to 10 s; this relies on the
            // list keeping the saved order.
            for (int i = 0; i < 500 && !"completed".equals(status(host, 1)); i++) host.idle(20);
            // One request only: the completed item is not fetched again, and the other resumes at
            // byte 100000, its file's length, not at its saved progress of 33.
            assertEquals("[GET /film.mp4 Range: bytes=100000-]", server.requests.toString());
            // The partial file is completed in place into the whole film.
            assertArrayEquals(film, Files.readAllBytes(partial.toPath()));
        }
    }

    // The status of the item at index in the plugin's current list.
    private static String status(Host host, int index) throws Exception {
        return host.call("ObverelDownloader.list", null).getJSONObject("data").getJSONArray("items").getJSONObject(index).getString("status");
    }
}
