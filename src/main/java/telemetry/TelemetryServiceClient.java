/*
 * Connects to the client telemetry service through the base service client, supplying the service
 * descriptor, start action, feature set and a fixed integer from e(). When a binder arrives, the
 * client reuses a local proxy if the binder already holds one, and otherwise wraps the binder in a
 * new proxy. The options are kept only so they can be dereferenced when the connection bundle is
 * built.
 */
package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import features.FeatureSets;

import purchases.ServiceFeature;

import support.ConnectionListener;

import options.TelemetryOptions;

import platform.KeyParams;

public final class TelemetryServiceClient extends com.google.android.gms.common.internal.a_2 {
    //region Fields
    public final TelemetryOptions options;
    //endregion

    //region Constructor
    public TelemetryServiceClient(
            Context context,
            Looper looper,
            KeyParams keyParams,
            TelemetryOptions telemetryOptions,
            ConnectionListener connectionListener,
            ConnectionListener failureListener) {
        super(context, looper, 270, keyParams, connectionListener, failureListener);
        this.options = telemetryOptions;
    }
    //endregion

    //region Public API
    @Override
    public final int e() {
        return 203400000;
    }
    //endregion

    //region Service
    @Override
    public final IInterface n(IBinder iBinder) {
        // A null binder yields null without any query or proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface =
                iBinder.queryLocalInterface(
                        "com.google.android.gms.common.internal.service.IClientTelemetryService");
        // A local interface that is already this proxy type is returned as is, so no second
        // wrapper is created.
        if (queryLocalInterface instanceof TelemetryServiceProxy) {
            return queryLocalInterface;
        }
        // Offset 2 and the same descriptor used for the query are given to the new proxy.
        return new TelemetryServiceProxy(
                iBinder,
                "com.google.android.gms.common.internal.service.IClientTelemetryService",
                2);
    }

    @Override
    public final ServiceFeature[] o() {
        return FeatureSets.telemetry;
    }

    @Override
    public final Bundle q() {
        TelemetryOptions telemetryOptions = this.options;
        // getClass() dereferences the options, so a null options field throws here, while the
        // returned bundle is always empty.
        telemetryOptions.getClass();
        return new Bundle();
    }

    @Override
    public final String s() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String t() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean u() {
        return true;
    }
    //endregion
}
