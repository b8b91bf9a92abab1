// Stand-in for IResultReceiver.Stub (shrunk name): b is its send transaction code.
package c;

import android.os.IBinder;

public final class c_2 {
    public static int b = IBinder.FIRST_CALL_TRANSACTION;

    private c_2() {
    }
}
