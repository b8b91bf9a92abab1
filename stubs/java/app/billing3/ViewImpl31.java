// Stand-in for RevenueCat's Amazon billing (renamed): registers itself once as the Amazon purchasing listener; refresh runs the requests that waited for that.
package app.billing3;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import com.amazon.device.iap.PurchasingListener;

import store.PurchaseListener;
import store.PurchaseRefresher;

public class ViewImpl31 implements PurchasingListener, PurchaseRefresher {
    public final ViewConfig config;
    public final Context context;
    public volatile boolean registered;
    public PurchaseListener listener;
    public final List<Runnable> pendingRequests = new ArrayList<>();

    public ViewImpl31(Context context, ViewConfig config) {
        this.context = context;
        this.config = config;
    }

    public boolean shouldRegister() {
        return !registered;
    }

    @Override
    public void refresh() {
        List<Runnable> requests;
        synchronized (this) {
            requests = new ArrayList<>(pendingRequests);
            pendingRequests.clear();
        }
        for (Runnable request : requests) {
            request.run();
        }
    }
}
