/*
 * Billing tests run under Robolectric against a client layer. They cover offer JSON parsing, a
 * purchase flow that is answered as unpaid, billing-config answers in three client states, and a
 * purchase-history listener. Several results are posted to the main looper, so those tests idle it
 * before asserting. Log text captured by ShadowLog is the evidence for paths that return nothing.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private static boolean logged(String text) {
        // Searches every log line captured so far in this test, so a message logged earlier still
        // matches later checks.
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains(text));
    }

    @Test
    public void subscriptionOfferReadsPhasesTagsAndInstallmentPlan() throws Exception {
        SubscriptionOffer offer = new SubscriptionOffer(new JSONObject("{\"basePlanId\":\"mensuel\",\"offerId\":\"\","
                + "\"offerIdToken\":\"jeton\",\"pricingPhases\":[{\"priceAmountMicros\":4990000,\"billingPeriod\":\"P1M\"},5],"
                + "\"installmentPlanDetails\":{\"commitmentPaymentsCount\":12},\"offerTags\":[\"a\",\"b\"]}"));
        assertEquals("mensuel", offer.basePlanId);
        assertNull(offer.offerId);
        // The pricingPhases array holds an object and the number 5, yet only one phase is kept, so
        // non-object entries are skipped.
        assertEquals(1, offer.pricingPhases.items.size());
        assertEquals("P1M", ((PricingPhase) offer.pricingPhases.items.get(0)).billingPeriod);
        assertEquals(12, offer.installmentPlan.commitmentPaymentsCount);
        // The installment object gives only commitmentPaymentsCount, and the missing subsequent
        // count reads as 0.
        assertEquals(0, offer.installmentPlan.subsequentCommitmentPaymentsCount);
        assertEquals(Arrays.asList("a", "b"), offer.offerTags);
        assertNull(new SubscriptionOffer(new JSONObject("{\"offerIdToken\":\"t\",\"pricingPhases\":[]}")).installmentPlan);
        // Without offerIdToken the constructor throws; an empty transitionPlanDetails object also
        // makes it throw.
        assertThrows(JSONException.class, () -> new SubscriptionOffer(new JSONObject("{\"pricingPhases\":[]}")));
        assertThrows(JSONException.class, () -> new SubscriptionOffer(new JSONObject(
                "{\"offerIdToken\":\"t\",\"pricingPhases\":[],\"transitionPlanDetails\":{}}")));
    }

    @Test
    public void purchaseFlowIsAnsweredUnpaid() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BillingClient client = new BillingClient(activity);
        // A one-element array lets the lambda set the flag. The assert below expects the callback
        // never to run for this unpaid flow.
        boolean[] updated = {false};
        BillingResultReceiver receiver = new BillingResultReceiver(client, new Handler(Looper.getMainLooper()),
                new org.apache.cordova.b_2(0, (purchases.SubscriptionStatusCallback) () -> updated[0] = true));
        // The level is raised so that the verbose in-app-message line gets logged. It is restored
        // in finally because it is static and would otherwise leak into later tests.
        logging.LogConfig.logLevel = purchases.LogLevel.VERBOSE;
        try {
            new LaunchFlowCall(client, new Bundle(), activity, receiver).call();
            // Runs the tasks the flow posted to the main looper; without this the log check below
            // would find nothing.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            logging.LogConfig.logLevel = purchases.LogLevel.INFO;
        }
        assertTrue(logged("No Google Play in-app message was available."));
        assertFalse(updated[0]);
        // This call logs the billing-unavailable error with code 3 that the next assertion looks
        // for.
        new purchases.internal.callbacks.PurchaseHandler(17, activity, new RequestState()).invoke(client);
        assertTrue(logged("Error launching billing flow: DebugMessage: Billing is unavailable: no purchase can be made. ErrorCode: 3."));

        // Once the connection is ended, the same call logs reason 107 and client.e answers -1
        // instead.
        client.endConnection();
        new LaunchFlowCall(client, new Bundle(), activity, receiver).call();
        assertTrue(logged("(reason 107)"));
        assertEquals(-1, client.e(activity, new RequestState()).a);
    }

    @Test
    public void billingConfigGivesTheDeviceCountry() {
        // The activity is only built, not set up; the client needs no lifecycle here.
        BillingClient client = new BillingClient(Robolectric.buildActivity(Activity.class).get());
        List<Object[]> answers = new ArrayList<>();
        // Each answer stores the response code and config. The three calls give 0 and the device
        // country, then -2 and null after billingConfigSupported is cleared, then -1 and null
        // after endConnection, so the order of the calls creates these states.
        BillingConfigCall call = new BillingConfigCall(client, (result, config) -> answers.add(new Object[] {result.responseCode, config}));
        call.call();
        client.billingConfigSupported = false;
        call.call();
        client.endConnection();
        call.call();
        // The country comes from the JVM default locale, so the expectation follows the machine's
        // settings.
        assertEquals(Arrays.asList(0, Locale.getDefault().getCountry(), -2, null, -1, null),
                Arrays.asList(answers.get(0)[0], answers.get(0)[1], answers.get(1)[0], answers.get(1)[1], answers.get(2)[0], answers.get(2)[1]));
    }

    @Test
    public void purchaseHistoryAcknowledgementAnswersOnce() {
        BillingClient client = new BillingClient(Robolectric.buildActivity(Activity.class).get());
        List<Object> answers = new ArrayList<>();
        ResultListener listener = new app.cast.SessionHelper(new Handler(Looper.getMainLooper()), new java.util.concurrent.atomic.AtomicBoolean(),
                new org.apache.cordova.b_2(0, (kotlin.jvm.functions.Function1<Object, Object>) answers::add), client,
                new ArrayList<>(Arrays.asList(new models.PurchaseHistoryRecord("jeton"))));
        // A second OK result yields no second answer. After the looper runs, only one false is
        // delivered and the client is no longer ready.
        listener.onResult(BillingResponseCode.OK);
        listener.onResult(BillingResponseCode.OK);
        // Answers are posted to the main looper, so they appear only after it is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(false), answers);
        assertFalse(client.isReady());
    }
}
