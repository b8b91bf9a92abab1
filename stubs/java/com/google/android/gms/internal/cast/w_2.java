// Stand-in for Cast's SessionManager (shrunk name): b the listeners registered on the main thread; i the Cast logger, whose b(format, args) logs at debug level; c() the current CastSession. startSession connects to a device (what the user's pick in the Cast dialog does) and, once the receiver application runs, shows the media notification of the options; endCurrentSession ends it; the y4.SessionManagerListener listeners in b hear both on the main thread.
package com.google.android.gms.internal.cast;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class w_2 {
    public static final Logger i = new Logger();

    public final List b = new ArrayList();

    /** The current Cast session (none until a device is joined). */
    public y4.d_2 session;

    /** getCurrentCastSession. */
    public y4.d_2 c() {
        return this.session;
    }

    /** The app's context and its Cast options (set by CastContext). */
    public Context context;
    public y4.c_2 options;
    private final Handler main = new Handler(Looper.getMainLooper());

    public void addSessionManagerListener(y4.SessionManagerListener listener) {
        h5.r_2.b();
        b.add(listener);
    }

    /** Connects to device: the receiver application of the options starts on it, or the start fails (Cast status 2005, not running). */
    public void startSession(x4.CastDevice device) {
        endCurrentSession(false);
        y4.d_2 starting = new y4.d_2(device);
        main.post(() -> {
            if (!device.connect(options.receiverApplicationId, starting.j)) {
                for (y4.SessionManagerListener listener : listeners()) listener.onSessionStartFailed(starting, 2005);
                return;
            }
            session = starting;
            notification(device);
            for (y4.SessionManagerListener listener : listeners()) listener.onSessionStarted(starting, device.id);
        });
    }

    /** Ends the current session; stopCasting also stops the receiver application on the device. */
    public void endCurrentSession(boolean stopCasting) {
        y4.d_2 ending = this.session;
        if (ending == null) return;
        this.session = null;
        ending.device.disconnect(ending.j, stopCasting);
        context.getSystemService(NotificationManager.class).cancel(NOTIFICATION_ID);
        for (y4.SessionManagerListener listener : listeners()) listener.onSessionEnded(ending, 0);
    }

    /** The SessionManagerListeners in b, copied before they are told. */
    private List<y4.SessionManagerListener> listeners() {
        List<y4.SessionManagerListener> listeners = new ArrayList<>();
        for (Object listener : b) {
            if (listener instanceof y4.SessionManagerListener) listeners.add((y4.SessionManagerListener) listener);
        }
        return listeners;
    }

    static final int NOTIFICATION_ID = 0xCA57;

    /** The media notification while casting: it opens the options' target activity; its action stops casting through the media intent receiver. */
    private void notification(x4.CastDevice device) {
        z4.a_2 media = options.castMediaOptions;
        if (media == null || media.notificationOptions == null) return;
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("cast_media_notification", "Cast", NotificationManager.IMPORTANCE_LOW));
        Intent open = new Intent().setClassName(context, media.notificationOptions.targetActivityClassName);
        Intent stop = new Intent("com.google.android.gms.cast.framework.action.STOP_CASTING").setClassName(context, media.mediaIntentReceiverClassName);
        Notification notification = new Notification.Builder(context, "cast_media_notification")
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle("Casting to " + device.name)
                .setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE))
                .addAction(new Notification.Action.Builder(null, "Stop casting", PendingIntent.getBroadcast(context, 0, stop, PendingIntent.FLAG_IMMUTABLE)).build())
                .build();
        manager.notify(NOTIFICATION_ID, notification);
    }

    /** Cast's Logger: b logs a formatted debug line. */
    public static final class Logger {
        public void b(String format, Object[] args) {
            Log.d("CastSessionManager", String.format(format, args));
        }
    }
}
