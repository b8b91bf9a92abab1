package com.obverel.mystiktv.downloader;

import host.Host;
import host.Server;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.PageShadow.class)
public class ScratchDlTest {
    @Test
    public void t() throws Exception {
        File web = Files.createTempDirectory("web").toFile();
        byte[] data = new byte[3_000_000];
        new java.util.Random(1).nextBytes(data);
        Files.write(new File(web, "a.mp4").toPath(), data);
        Server server = new Server(web);
        Host host = new Host().start();
        long t0 = System.nanoTime();
        host.call("ObverelDownloader.enqueue", new JSONObject().put("url", server.url + "/a.mp4").put("title", "A"));
        for (int i = 0; i < 10; i++) {
            host.idle(300);
            System.out.println("T+" + (System.nanoTime() - t0) / 1000000 + " events " + host.events("ObverelDownloader", "change").size());
            for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
                if (e.getKey().getName().startsWith("pool")) {
                    System.out.println("THREAD " + e.getKey().getName());
                    for (int k = 0; k < Math.min(12, e.getValue().length); k++) System.out.println("   " + e.getValue()[k]);
                }
            }
        }
        server.close();
    }
}
