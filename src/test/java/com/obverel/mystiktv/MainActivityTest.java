/*
 * Starts the app's activity through Host and checks what its start-up sets in place: a
 * CrashHandler as the default uncaught exception handler, the image cache directory under the
 * cache dir, the notification permission request, the WebView client and the registered plugins.
 */
package com.obverel.mystiktv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.crashreport.CrashHandler;
import app.imagecache.ImageCache;
import host.Host;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import webclient.AppWebViewClient;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.PageShadow.class)
public class MainActivityTest {

    @Test
    public void onCreateStartsTheShellWithItsPluginsAndAsksForNotifications() throws Exception {
        Host host = new Host().start();

        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        File images = new File(host.activity.getCacheDir(), "catalog-images");
        // ImageCache.cacheDir is a static field, so it holds whatever the activity's start-up set.
        assertEquals(images, ImageCache.cacheDir);
        assertTrue(images.isDirectory());
        // The image cache's first log line reports an empty cache on a fresh start.
        assertTrue(ShadowLog.getLogsForTag("ObverelImageCache").get(0).msg.contains("0 image(s), 0 Kio"));
        ShadowActivity.PermissionsRequest request = shadowOf(host.activity).getLastRequestedPermission();
        // Only the first requested permission is checked, together with the request code the
        // activity used.
        assertEquals("android.permission.POST_NOTIFICATIONS", request.requestedPermissions[0]);
        assertEquals(0x100C, request.requestCode);
        assertTrue(shadowOf(host.webView).getWebViewClient() instanceof AppWebViewClient);
        // Each registered plugin answers a call from the web layer.
        assertTrue(host.call("ObverelDownloader.list", null).getBoolean("success"));
        // The second plugin's call must return data holding a facture entry.
        assertNotNull(host.call("ObverelFluxJson.reseauFacture", null).getJSONObject("data").get("facture"));
    }
}
