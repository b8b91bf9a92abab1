// Stand-in for a shrunk multi-kind class; kind 8 is Tink's AesCtrHmacAeadKey.Builder (b parameters, c AES key, d HMAC key, e id), handing on to Tink's builder; as RevenueCat's Block store helper, b is the identity backend and c the Block store client (s5.a_2): a reads its data, b stores the user id, k completes.
package androidx.biometric;

import com.google.crypto.tink.aead.AesCtrHmacAeadKey;

import java.security.GeneralSecurityException;

import aead.AesCtrHmacAeadParameters;
import keys.ParsedKey;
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

    public ParsedKey n() throws GeneralSecurityException {
        return new ParsedKey(AesCtrHmacAeadKey.builder()
                .setParameters(((AesCtrHmacAeadParameters) this.b).parameters)
                .setAesKeyBytes(((SecretData) this.c).bytes)
                .setHmacKeyBytes(((SecretData) this.d).bytes)
                .setIdRequirement((Integer) this.e)
                .build());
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
        return p9.u_2.a;
    }

    public static void k(u_2 helper, kotlin.jvm.functions.Function0 onComplete) {
        onComplete.invoke();
    }
}
