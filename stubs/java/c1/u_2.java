// Stand-in for a shrunk BroadcastReceiver (RevenueCat's Amazon proxy receiver).
package c1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class u_2 extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
