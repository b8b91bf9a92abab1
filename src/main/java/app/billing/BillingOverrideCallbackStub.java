/*
 * Receives binder transactions for the billing override callback interface. It handles only code
 * 1, reading an int from the parcel and passing it to the callback's a method.
 */
package app.billing;

import android.os.Parcel;

import com.google.android.gms.internal.play_billing.d4_2;

public final class BillingOverrideCallbackStub extends com.google.android.gms.internal.cast.p_2 {
  public final d4_2 callback;

  public BillingOverrideCallbackStub(d4_2 callback) {
    super("com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideServiceCallback", 1);
    this.callback = callback;
  }
    @Override
    public final boolean E0(int op, Parcel data, Parcel reply) {
        // Returning false for any other code leaves that transaction unhandled here.
        if (op != 1) {
            return false;
        }
        int value = data.readInt();
        com.google.android.gms.internal.cast.p_2.G0(data);
        callback.a(value);
        return true;
    }
}
