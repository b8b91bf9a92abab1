// Stand-in for support-compat's IResultReceiver interface (shrunk name): m is its binder descriptor.
package c;

import android.os.IInterface;

public interface b_2 extends IInterface {
    String m = "android.support.v4.os.IResultReceiver";
}
