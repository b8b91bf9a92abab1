/*
 * One Runnable type that performs one of several unrelated deferred actions, chosen by kind, on a
 * target whose expected class depends on that kind. A target of the wrong class for its kind fails
 * with ClassCastException when run. Kinds 0, 4 and 5 hold real logic: registering a purchasing
 * listener, recreating an activity and releasing a video surface. The other kinds forward a single
 * call, and any kind above 8 treats its target as a Disposable.
 */
package app.billing3;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Handler;
import android.view.Surface;

import androidx.biometric.u_2;

import com.amazon.device.iap.PurchasingService;

import work.LogTask;

import kotlin.jvm.internal.Intrinsics;

import player.SurfaceListener;

import tasks.IndexedRunnable;

import store.PurchaseListener;
import store.PurchaseRefresher;

import codebook.VectorCodebook;

import org.apache.cordova.SplashScreenPlugin;

import executor.LogExecutor;

import log.Logger2;

import handles.TaskHandle;

import storage.Action;

import recreation.ActivityCallbacks;
import recreation.RecreateHelper;

import video.VideoSurfaceHolder;

import disposables.Disposable;

import java.lang.reflect.Method;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ViewImpl31 viewImpl31 = (ViewImpl31) this.target;
                // Registration happens only when shouldRegister allows it; otherwise this run does
                // nothing.
                if (viewImpl31.shouldRegister()) {
                    ViewConfig viewConfig = viewImpl31.config;
                    Context context = viewImpl31.context;
                    ((DefaultViewConfig) viewConfig).getClass();
                    Intrinsics.checkNotNullParameter(context, "context");
                    PurchasingService.registerListener(context, viewImpl31);
                    // The registered flag is set before the listener is read. The listener is read
                    // under the target's lock and notified outside it, so notifyReady never runs
                    // while that lock is held.
                    viewImpl31.registered = true;
                    PurchaseListener purchaseListener;
                    synchronized (viewImpl31) {
                        purchaseListener = viewImpl31.listener;
                    }
                    if (purchaseListener != null) {
                        purchaseListener.notifyReady();
                    }
                    // A refresh follows every registration, whether or not a listener was present.
                    viewImpl31.refresh();
                    return;
                }
                return;
            case 1:
                ((Action) this.target).perform();
                return;
            case 2:
                u_2 owner = (u_2) this.target;
                ((LogExecutor) ((Logger2) owner.e)).execute(new LogTask(29, owner));
                return;
            case 3:
                SplashScreenPlugin.b((SplashScreenPlugin) this.target);
                return;
            case 4:
                Activity activity = (Activity) this.target;
                // A finishing activity is left alone.
                if (!activity.isFinishing()) {
                    Handler handler = RecreateHelper.handler;
                    Method method = RecreateHelper.relaunchMethod;
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 28) {
                        activity.recreate();
                        return;
                    }
                    // Recreates directly in two cases: the relaunch method is missing on level 26
                    // or 27, or neither activityThread nor activityManager was found. Because &&
                    // binds tighter than ||, the second test applies on every level below 28.
                    if ((sdkInt == 26 || sdkInt == 27) && method == null || (RecreateHelper.activityThread == null && RecreateHelper.activityManager == null)) {
                        activity.recreate();
                        return;
                    }
                    // On API 26/27 the activity is relaunched through reflection; any failure falls back to recreate().
                    boolean relaunch = true;
                    try {
                        Object token = RecreateHelper.tokenField.get(activity);
                        // A missing token or activity-thread object means the reflective path
                        // cannot run, so a plain recreate is used instead.
                        if (token == null) {
                            activity.recreate();
                            return;
                        }
                        Object activityThreadInstance = RecreateHelper.activityThreadField.get(activity);
                        if (activityThreadInstance == null) {
                            activity.recreate();
                            return;
                        }
                        Application application = activity.getApplication();
                        ActivityCallbacks activityCallbacks = new ActivityCallbacks(activity);
                        // The lifecycle callbacks are registered before the relaunch. The finally
                        // block then posts a second task with the application and the callbacks,
                        // whatever the relaunch does.
                        application.registerActivityLifecycleCallbacks(activityCallbacks);
                        handler.post(new IndexedRunnable(16, activityCallbacks, token));
                        // Below level 26 the reflective setup still runs but the activity is
                        // recreated normally; only 26 and 27 invoke the relaunch method.
                        if (sdkInt != 26 && sdkInt != 27) {
                            relaunch = false;
                        }
                        try {
                            if (relaunch) {
                                method.invoke(activityThreadInstance, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                            } else {
                                activity.recreate();
                            }
                        } finally {
                            handler.post(new IndexedRunnable(17, application, activityCallbacks));
                        }
                    } catch (Throwable error) {
                        activity.recreate();
                        return;
                    }
                    return;
                }
                return;
            case 5:
                VideoSurfaceHolder videoSurfaceHolder = (VideoSurfaceHolder) this.target;
                Surface surface = videoSurfaceHolder.surface;
                if (surface != null) {
                    // Every listener's player drops the surface before it is released, so no
                    // player keeps a released surface.
                    for (SurfaceListener surfaceListener : (CopyOnWriteArrayList<SurfaceListener>) videoSurfaceHolder.listeners) {
                        surfaceListener.player.setVideoSurface(null);
                    }
                }
                SurfaceTexture surfaceTexture = videoSurfaceHolder.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Clearing both fields makes a second run do nothing.
                videoSurfaceHolder.surfaceTexture = null;
                videoSurfaceHolder.surface = null;
                return;
            case 6:
                ((PurchaseRefresher) this.target).refresh();
                return;
            case 7:
                ((VectorCodebook) this.target).getClass();
                return;
            case 8:
                ((TaskHandle) this.target).cancel();
                return;
            default:
                ((Disposable) this.target).dispose();
                return;
        }
    }
}
