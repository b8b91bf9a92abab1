/*
 * Defines the API handle for client telemetry and an API client built on it. The handle is built
 * once in the static initializer from a named product builder, a client builder and a helper. The
 * constructor takes the handle as an argument and forwards everything to the base client.
 */
package telemetry;

import app.billing.ProductBuilder;

import android.content.Context;

import clients.ClientBuilder;

import app.billing2.PurchasesHelper;

import api.ApiClient;
import api.ApiOptions;
import api.ApiSettings;

public final class TelemetryApiClient extends ApiClient {
    //region Fields
    public static final ProductBuilder API;

    //region Static Init
    static {
        final PurchasesHelper purchasesHelper = new PurchasesHelper();
        ClientBuilder clientBuilder = new ClientBuilder(1);
        final ProductBuilder products = new ProductBuilder("ClientTelemetry.API", clientBuilder, purchasesHelper);
        API = products;
    }
    //endregion

    //region Constructor
    public TelemetryApiClient(
            Context context,
            ProductBuilder api,
            ApiOptions options,
            ApiSettings settings) {
        super(context, api, options, settings);
    }
    //endregion
}
