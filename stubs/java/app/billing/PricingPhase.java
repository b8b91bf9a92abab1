// Stand-in for Play Billing's ProductDetails.PricingPhase (renamed): one phase read from its JSON.
package app.billing;

import org.json.JSONObject;

public class PricingPhase {
    /**
     * Play Billing exposes these only through getters such as getFormattedPrice.
     */
    public final String formattedPrice;
    public final long priceAmountMicros;
    public final String priceCurrencyCode;
    public final String billingPeriod;
    public final int billingCycleCount;
    public final int recurrenceMode;

    public PricingPhase(JSONObject json) {
        formattedPrice = json.optString("formattedPrice");
        priceAmountMicros = json.optLong("priceAmountMicros");
        priceCurrencyCode = json.optString("priceCurrencyCode");
        billingPeriod = json.optString("billingPeriod");
        billingCycleCount = json.optInt("billingCycleCount");
        recurrenceMode = json.optInt("recurrenceMode");
    }
}
