// Stand-in for ICustomTabsService.Stub (shrunk name): a is the warmup transaction code.
package b;

import android.os.IBinder;

public final class c_2 {
    public static int a = IBinder.FIRST_CALL_TRANSACTION;

    private c_2() {
    }
}
