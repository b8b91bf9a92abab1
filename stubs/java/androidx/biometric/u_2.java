// Stand-in for a shrunk multi-kind class; kind 8 is Tink's AesCtrHmacAeadKey.Builder (b parameters, c AES key, d HMAC key, e id), handing on to Tink's builder; as RevenueCat's Block store helper, b is the identity backend and c the Block store client (s5.a_2): a reads its data, b stores the user id, k completes. As Media3 session's ConnectedControllersManager: c(binder, controller, commands...) adds a controller, J tells whether it is connected, I gives its sequence manager (an f5.k_2); z keeps a Cast connection request in e (callers hold b as the lock).
package androidx.biometric;

import com.google.crypto.tink.aead.AesCtrHmacAeadKey;

import java.security.GeneralSecurityException;

import com.google.crypto.tink.aead.AesCtrHmacAeadParameters;
import com.google.crypto.tink.Key;
import secret.SecretData;

public final class u_2 {
    public int a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;

    public u_2(int kind, boolean flag) {
        this.a = kind;
    }

    public Key n() throws GeneralSecurityException {
        return AesCtrHmacAeadKey.builder()
                .setParameters((AesCtrHmacAeadParameters) this.b)
                .setAesKeyBytes(((SecretData) this.c).bytes)
                .setHmacKeyBytes(((SecretData) this.d).bytes)
                .setIdRequirement((Integer) this.e)
                .build();
    }

    /** Block store read: key to BlockstoreData (w4.c_2). */
    public static Object a(u_2 helper) {
        return new java.util.LinkedHashMap<>(((s5.a_2) helper.c).data);
    }

    public static Object a(u_2 helper, t9.d_2 completion) {
        return a(helper);
    }

    /** Block store write of the app user id. */
    public static Object b(u_2 helper, java.util.Map data, String userId, t9.d_2 completion) {
        if (userId != null) {
            ((s5.a_2) helper.c).data.put("com.revenuecat.purchases.app_user_id", new w4.c_2(userId.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        }
        return kotlin.Unit.INSTANCE;
    }

    public static void k(u_2 helper, kotlin.jvm.functions.Function0 onComplete) {
        onComplete.invoke();
    }

    public final java.util.Map<Object, f5.k_2> connected = new java.util.HashMap<>();

    public void z(g3.e_2 request) {
        this.e = request;
    }

    public synchronized boolean J(app.cast2.r_2 controller) {
        return this.connected.containsKey(controller);
    }

    public synchronized void c(android.os.IBinder binder, app.cast2.r_2 controller, app.cast2.t1_2 sessionCommands, androidx.media3.common.Player.Commands playerCommands) {
        if (!this.connected.containsKey(controller)) {
            this.connected.put(controller, new f5.k_2());
        }
    }

    public synchronized f5.k_2 I(app.cast2.r_2 controller) {
        return this.connected.get(controller);
    }
}
