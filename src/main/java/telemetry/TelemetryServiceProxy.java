/*
 * Wraps a binder as a proxy, passing the binder, descriptor and code offset unchanged to the base
 * class.
 */
package telemetry;

import android.os.IBinder;

public final class TelemetryServiceProxy extends com.google.android.gms.internal.cast.a_2 {
    //region Constructor
    public TelemetryServiceProxy(
            IBinder binder, String interfaceDescriptor, int codeOffset) {
        super(binder, interfaceDescriptor, codeOffset);
    }
    //endregion
}
