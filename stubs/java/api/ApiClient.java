// Stand-in for Play services' GoogleApi (renamed): keeps the context, the Api handle, its options and settings; no service is reached.
package api;

import android.content.Context;

import app.billing.ProductBuilder;

public class ApiClient {
    public final Context context;
    public final ProductBuilder api;
    public final ApiOptions options;
    public final ApiSettings settings;

    public ApiClient(Context context, ProductBuilder api, ApiOptions options, ApiSettings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }
}
