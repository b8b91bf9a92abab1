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
@Config(shadows = {Host.PageShadow.class, Host.DeviceOs.class})
public class ScratchDlTest {
    @Test
    public void t() throws Exception {
        File web = Files.createTempDirectory("web").toFile();
        byte[] data = new byte[3_000_000];
        new java.util.Random(1).nextBytes(data);
        Files.write(new File(web, "a.mp4").toPath(), data);
        Server server = new Server(web);
        Host host = new Host().start();
        String id = host.send("ObverelDownloader.pickStorageFolder", new JSONObject());
        host.idle(500);
        System.out.println("started: " + org.robolectric.Shadows.shadowOf(host.activity).peekNextStartedActivity());
        System.out.println("answer: " + host.answer(id, 100));
        System.out.println("tree: " + host.pickFolder(new File(web, "Films")));
        System.out.println("answer: " + host.answer(id, 1000));
        File f = new File(web, "Films/x.mp4"); Files.write(f.toPath(), new byte[10]);
        android.net.Uri tree = android.net.Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AFilms");
        android.net.Uri doc = android.provider.DocumentsContract.buildDocumentUriUsingTree(tree, "primary:Films/x.mp4");
        android.os.ParcelFileDescriptor pfd = host.activity.getContentResolver().openFileDescriptor(doc, "rw");
        java.io.FileDescriptor fd = pfd.getFileDescriptor();
        try { android.system.Os.ftruncate(fd, 0); System.out.println("ftruncate ok " + f.length()); } catch (Throwable e) { e.printStackTrace(System.out); }
        try { android.system.Os.lseek(fd, 5, android.system.OsConstants.SEEK_SET); System.out.println("lseek ok " + f.length()); } catch (Throwable e) { e.printStackTrace(System.out); }
        try { android.system.StructStatVfs v = android.system.Os.fstatvfs(fd); System.out.println("fstatvfs ok " + v.f_bavail); } catch (Throwable e) { e.printStackTrace(System.out); }
        java.io.FileOutputStream out = new java.io.FileOutputStream(fd);
        out.write(new byte[]{1,2,3}); out.flush(); out.close();
        System.out.println("len " + f.length());
        try { pfd.close(); System.out.println("close ok"); } catch (Throwable e) { e.printStackTrace(System.out); }
        server.close();
    }
}
