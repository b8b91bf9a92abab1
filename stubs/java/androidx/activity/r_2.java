// Stand-in for AndroidX's ActivityResultRegistry (shrunk name): a request code to key, d the launched keys, e key to callback, f the results kept for a callback not yet registered, g the raw pending results; a delivers a raw result (e.a_2) to the key's callback if it was launched, else keeps it pending.
package androidx.activity;

import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class r_2 {
    /** A registered callback (a) and the contract it came with (b). */
    public static final class CallbackAndContract {
        public final e.b_2 a;
        public final Object b;

        public CallbackAndContract(e.b_2 callback, Object contract) {
            this.a = callback;
            this.b = contract;
        }
    }

    public final Map<Integer, String> a = new HashMap<>();
    public final ArrayList<String> d = new ArrayList<>();
    public final Map<String, CallbackAndContract> e = new HashMap<>();
    public final Map<String, Object> f = new HashMap<>();
    public final Map<String, Object> g = new HashMap<>();

    public boolean a(int requestCode, int resultCode, Intent data) {
        String key = a.get(requestCode);
        if (key == null) {
            return false;
        }
        CallbackAndContract entry = e.get(key);
        if (entry != null && entry.a != null && d.remove(key)) {
            entry.a.a(new e.a_2(data, resultCode));
        } else {
            f.remove(key);
            g.put(key, new e.a_2(data, resultCode));
        }
        return true;
    }
}
