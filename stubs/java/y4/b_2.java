// Stand-in for the Cast framework's CastContext (shrunk name): c its SessionManager (com.google.android.gms.internal.cast.w_2). getSharedInstance starts the framework as Cast does: it reads the OptionsProvider class named in the manifest meta-data, asks it for the options and makes the shared context; the task fails when the device has no Google Play services (playServices) or the provider is missing or fails. devices() is the discovery: the Cast devices on the local network.
package y4;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class b_2 {
    public static final String OPTIONS_PROVIDER_KEY = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";
    /** What the device has: false, Google Play services are missing and the framework can't start. */
    public static volatile boolean playServices = true;
    private static volatile b_2 shared;

    public final com.google.android.gms.internal.cast.w_2 c;
    public Context context;
    public c_2 options;

    public b_2(com.google.android.gms.internal.cast.w_2 sessionManager) {
        this.c = sessionManager;
    }

    /** The shared context once started, or null. */
    public static b_2 getSharedInstance() {
        return shared;
    }

    /** Starts the framework on executor; the task's listeners are told on the main thread. */
    public static cast.CastTaskSource getSharedInstance(Context context, Executor executor) {
        Start start = new Start();
        executor.execute(() -> {
            try {
                get(context.getApplicationContext());
                start.done(null);
            } catch (Exception e) {
                start.done(e);
            }
        });
        return start;
    }

    private static synchronized b_2 get(Context context) throws Exception {
        if (shared != null && shared.context == context) return shared;
        if (!playServices) throw new IllegalStateException("Google Play services are missing");
        Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        String provider = metaData == null ? null : metaData.getString(OPTIONS_PROVIDER_KEY);
        if (provider == null) throw new IllegalStateException("The fully qualified name of the implementation of OptionsProvider must be provided as a metadata in the AndroidManifest.xml with key " + OPTIONS_PROVIDER_KEY + ".");
        f_2 optionsProvider = (f_2) Class.forName(provider).getDeclaredConstructor().newInstance();
        b_2 castContext = new b_2(new com.google.android.gms.internal.cast.w_2());
        castContext.context = context;
        castContext.options = optionsProvider.getCastOptions(context);
        castContext.c.context = context;
        castContext.c.options = castContext.options;
        shared = castContext;
        return castContext;
    }

    /** The Cast devices that discovery finds. */
    public List<x4.CastDevice> devices() {
        return new ArrayList<>(x4.CastDevice.network);
    }

    /** The start task: its listeners run on the main thread once it is done. */
    private static final class Start implements cast.CastTaskSource {
        private final Handler main = new Handler(Looper.getMainLooper());
        private Exception error;
        private boolean done;
        private Runnable onSuccess;
        private tasks.FailureListener onFailure;

        @Override
        public cast.CastTaskSource run() {
            return this;
        }

        @Override
        public synchronized void onComplete(Runnable onSuccess, tasks.FailureListener onFailure) {
            this.onSuccess = onSuccess;
            this.onFailure = onFailure;
            if (done) main.post(this::tell);
        }

        synchronized void done(Exception error) {
            this.error = error;
            this.done = true;
            if (onSuccess != null || onFailure != null) main.post(this::tell);
        }

        private void tell() {
            Runnable success;
            tasks.FailureListener failure;
            Exception e;
            synchronized (this) {
                success = onSuccess;
                failure = onFailure;
                e = error;
            }
            if (e == null && success != null) success.run();
            if (e != null && failure != null) failure.onError(e);
        }
    }
}
