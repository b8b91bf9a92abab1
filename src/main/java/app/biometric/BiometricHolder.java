/*
 * Keeps one process-wide r_2 instance, created on the first getManager call and returned to every
 * later caller. All access takes a lock on INSTANCE, so two threads making the first call at once
 * still build only one.
 */
package app.biometric;

import android.content.Context;

import androidx.biometric.r_2;

public final class BiometricHolder {
    public static final BiometricHolder INSTANCE;
    public r_2 manager;

    static {
        BiometricHolder biometricHolder = new BiometricHolder();
        biometricHolder.manager = null;
        INSTANCE = biometricHolder;
    }

    public static r_2 getManager(Context context) {
        r_2 currentManager;
        BiometricHolder biometricHolder = INSTANCE;
        synchronized (biometricHolder) {
            if (biometricHolder.manager == null) {
                // The cached object is built from the application context. The caller's own
                // context is used only when getApplicationContext returns null.
                Context applicationContext = context.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = context;
                }
                biometricHolder.manager = new r_2(applicationContext, (short) 0);
            }
            currentManager = biometricHolder.manager;
        }
        return currentManager;
    }
}
