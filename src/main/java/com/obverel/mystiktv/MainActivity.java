/*
 * Sets up the Capacitor host activity. onCreate installs a chained crash handler and registers the
 * four app plugins before super.onCreate, since the superclass builds the bridge from the plugins
 * registered so far; only after that call is bridge available for the WebView client. Between
 * those steps it requests notifications, styles the system bars and prepares the disk image cache.
 * Later lifecycle callbacks look plugins up on the bridge by name: onDestroy queues a task for the
 * SQLite plugin, while picture-in-picture and leave-hint events reach the player plugin only when
 * it is registered.
 */
package com.obverel.mystiktv;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import androidx.activity.a0_2;
import androidx.activity.m0_2;
import androidx.activity.n0_2;
import androidx.activity.o_2;
import androidx.activity.v_2;
import androidx.activity.w_2;
import androidx.activity.x;
import androidx.activity.y_2;
import androidx.activity.z_2;

import app.crashreport.CrashHandler;

import app.imagecache.ImageCache;

import webclient.AppWebViewClient;

import com.getcapacitor.Bridge;
import com.getcapacitor.BridgeActivity;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginHandle;
import com.obverel.mystiktv.device.ObverelDevicePlugin;
import com.obverel.mystiktv.downloader.ObverelDownloaderPlugin;
import com.obverel.mystiktv.flux.ObverelFluxJsonPlugin;
import com.obverel.mystiktv.player.ObverelPlayerPlugin;

public class MainActivity extends BridgeActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Installe le CrashHandler avant tout, en chaînant le gestionnaire déjà en place.
        Context applicationContext = getApplicationContext();
        // The current default is read before it is replaced, so CrashHandler receives the earlier
        // handler to chain to.
        Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(previousHandler, applicationContext));
        registerPlugin(ObverelPlayerPlugin.class);
        registerPlugin(ObverelDownloaderPlugin.class);
        registerPlugin(ObverelDevicePlugin.class);
        registerPlugin(ObverelFluxJsonPlugin.class);
        super.onCreate(savedInstanceState);

        // Permission POST_NOTIFICATIONS (API 33+) : demandée au lancement,
        // sauf sur Android TV (Leanback).
        int sdkInt = Build.VERSION.SDK_INT;
        // Runs only on API 33 or later, only off Leanback devices, and only while the permission
        // is not yet granted; the answer comes back with request code 0x100C.
        if (sdkInt >= 33 && !getPackageManager().hasSystemFeature("android.software.leanback")
                && checkSelfPermission("android.permission.POST_NOTIFICATIONS")
                   != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 0x100C);
        }

        // Désactive le débogage à distance de la WebView.
        WebView.setWebContentsDebuggingEnabled(false);

        // Style des barres système, avec une implémentation choisie selon la version d'Android.
        m0_2 statusBarDarkMode = new m0_2(0);
        n0_2 statusBarStyle = new n0_2(statusBarDarkMode);
        m0_2 navigationBarDarkMode = new m0_2(0);
        n0_2 navigationBarStyle = new n0_2(navigationBarDarkMode);
        int scrimColor = v_2.a;
        View decorView = getWindow().getDecorView();
        statusBarDarkMode.invoke(decorView.getResources());
        boolean statusBarIsDark = Boolean.TRUE;
        navigationBarDarkMode.invoke(decorView.getResources());
        boolean navigationBarIsDark = Boolean.TRUE;
        z4.e_2 systemBars;
        // Each API band gets its own implementation: 30 and up, 29, 28, 26 to 27, and below 26.
        // All of them are built with argument 1.
        if (sdkInt >= 30) {
            systemBars = new a0_2(1);
        } else if (sdkInt >= 29) {
            systemBars = new z_2(1);
        } else if (sdkInt >= 28) {
            systemBars = new y_2(1);
        } else if (sdkInt >= 26) {
            systemBars = new x(1);
        } else {
            systemBars = new w_2(1);
        }
        Window window = getWindow();
        // Both styles and both dark flags are applied together against the same window and decor
        // view; b then receives the window separately.
        systemBars.x(statusBarStyle, navigationBarStyle, window, decorView, statusBarIsDark, navigationBarIsDark);
        systemBars.b(getWindow());

        // Cache disque des images : création du dossier, mémorisation et purge ;
        // en cas d'échec, un avertissement est journalisé.
        java.io.File file = new java.io.File(getCacheDir(), "catalog-images");
        // exists() is checked first because mkdirs() returns false for a directory that is already
        // there. The else branch is reached only when the folder is missing and cannot be created.
        if (file.exists() || file.mkdirs()) {
            // The static directory is set before trimming, and the listing happens afterward, so
            // the logged count and size describe the purged cache.
            ImageCache.cacheDir = file;
            ImageCache.trimCache(file);
            java.io.File[] files = file.listFiles();
            // listFiles can return null, for instance on an I/O error; the empty array keeps both
            // the count and the total at zero.
            if (files == null) files = new java.io.File[0];
            long totalSize = 0L;
            for (int i = 0; i < files.length; i++) {
                totalSize = totalSize + files[i].length();
            }
            // Integer division rounds down to whole kibibytes, so 3000 bytes in total is logged as
            // 2 Kio.
            android.util.Log.i("ObverelImageCache", "cache prêt : " + files.length + " image(s), " + (totalSize / 1024) + " Kio");
        } else {
            android.util.Log.w("ObverelImageCache", "cache disque indisponible : " + file.getAbsolutePath());
        }

        // This comes after super.onCreate because bridge is only built there.
        bridge.setWebViewClient(new AppWebViewClient(bridge));
    }

    // Avant la destruction, confie au pont une tâche portant sur l'instance du plugin CapacitorSQLite.
    @Override
    public final void onDestroy() {
        if (bridge != null) {
            PluginHandle plugin = bridge.getPlugin("CapacitorSQLite");
            if (plugin != null) {
                Plugin pluginInstance = plugin.getInstance();
                // The task is queued before super.onDestroy, while the bridge and the plugin still
                // exist; o_2 gets variant 4 and the plugin instance.
                this.bridge.execute(new o_2(4, pluginInstance));
            }
        }

        super.onDestroy();
    }

    // Réception des changements de mode incrustation (PiP).
    @Override
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode,
                                               Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        ObverelPlayerPlugin plugin = getPlayerPlugin();
        if (plugin != null) plugin.surChangementIncrustation(isInPictureInPictureMode);
    }

    // Signale au lecteur que l'utilisateur quitte l'application.
    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        ObverelPlayerPlugin plugin = getPlayerPlugin();
        if (plugin != null) plugin.surDepartUtilisateur();
    }

    private ObverelPlayerPlugin getPlayerPlugin() {
        if (bridge == null) return null;
        PluginHandle handle = bridge.getPlugin("ObverelPlayer");
        // Returns null when there is no bridge or no ObverelPlayer registration; the cast assumes
        // that name is bound to a ObverelPlayerPlugin.
        return (handle != null) ? (ObverelPlayerPlugin) handle.getInstance() : null;
    }
}
