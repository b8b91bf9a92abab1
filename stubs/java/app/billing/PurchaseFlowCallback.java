// Stand-in for Play Billing's in-app message result callback (renamed): the service's answer (a) goes to the result receiver.
package app.billing;

import android.app.Activity;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public class PurchaseFlowCallback {
    public final WeakReference<Activity> activity;
    public final BillingResultReceiver receiver;

    public PurchaseFlowCallback(WeakReference<Activity> activity, BillingResultReceiver receiver) {
        this.activity = activity;
        this.receiver = receiver;
    }

    public void a(Bundle answer) {
        receiver.send(0, answer);
    }
}
