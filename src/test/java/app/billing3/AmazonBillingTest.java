package app.billing3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.amazon.device.iap.PurchasingService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AmazonBillingTest {
    @Test
    public void listenerRegistersOnceThenRunsWaitingRequests() {
        ViewImpl31 billing = new ViewImpl31(RuntimeEnvironment.getApplication(), new DefaultViewConfig());
        int[] ready = {0};
        int[] requests = {0};
        billing.listener = () -> ready[0]++;
        billing.pendingRequests.add(() -> requests[0]++);
        new DispatchRunnable(0, billing).run();
        new DispatchRunnable(0, billing).run();
        assertSame(billing, PurchasingService.listener);
        assertTrue(billing.registered);
        assertEquals(1, ready[0]);
        assertEquals(1, requests[0]);
    }
}
