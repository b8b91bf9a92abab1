/*
 * Amazon billing tests. Running the setup runnable twice registers the purchasing listener once
 * and fires both the ready listener and the queued requests once. A product-data timeout task
 * reports its error once, naming the SKUs.
 */
package app.billing3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import amazon.AmazonProductRegistry;
import amazon.PendingProductRequest;
import app.player.events.PurchasesTask;
import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.RequestId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AmazonBillingTest {
    @Test
    public void listenerRegistersOnceAndAProductRequestTimesOutOnce() {
        ViewImpl31 billing = new ViewImpl31(RuntimeEnvironment.getApplication(), new DefaultViewConfig());
        int[] ready = {0};
        int[] requests = {0};
        // Counters are one-element arrays so the lambdas can change them.
        billing.listener = () -> ready[0]++;
        billing.pendingRequests.add(() -> requests[0]++);
        new DispatchRunnable(0, billing).run();
        // The second run must not register again or rerun the queued request, as the counts of 1
        // show.
        new DispatchRunnable(0, billing).run();
        assertSame(billing, PurchasingService.listener);
        assertTrue(billing.registered);
        assertEquals(1, ready[0]);
        assertEquals(1, requests[0]);

        AmazonProductRegistry registry = new AmazonProductRegistry();
        RequestId id = new RequestId();
        List<Object> errors = new ArrayList<>();
        registry.pendingRequests.put(id, new PendingProductRequest(Collections.singletonList("or"), error -> errors.add(error)));
        new PurchasesTask(8, registry, id).run();
        // The second timeout run for the same request id adds no second error.
        new PurchasesTask(8, registry, id).run();
        assertEquals(1, errors.size());
        // The message lists the requested SKUs in brackets, here the single "or".
        assertEquals("Timeout error trying to get Amazon product data for SKUs: [or]. Please check that the SKUs are correct.",
                ((core.PurchaseResult) errors.get(0)).message);
    }
}
