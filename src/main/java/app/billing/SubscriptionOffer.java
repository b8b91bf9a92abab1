/*
 * Parses one subscription-offer JSON object into final fields: base plan id, offer id, token,
 * pricing phases, tags and an optional installment plan. offerIdToken and pricingPhases are
 * required, and a missing one throws JSONException. The other keys are optional and fall back to
 * empty, null or zero values.
 */
package app.billing;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SubscriptionOffer  {

  public final String basePlanId;
  public final String offerId;
  public final String offerIdToken;
  public final PricingPhases pricingPhases;
  public final ArrayList offerTags;
  public final InstallmentPlan installmentPlan;

  public SubscriptionOffer(JSONObject o) throws JSONException {
    basePlanId = o.optString("basePlanId");
    String rawOfferId = o.optString("offerId");
    // optString gives an empty string for a missing key, and an empty offer id is stored as null,
    // so callers test for null.
    this.offerId = true == rawOfferId.isEmpty() ? null : rawOfferId;
    this.offerIdToken = o.getString("offerIdToken");
    JSONArray phases = o.getJSONArray("pricingPhases");
    InstallmentPlan plan = null;
    PricingPhases phaseList = new PricingPhases();
    ArrayList phaseItems = new ArrayList();
    if(phases != null) {
      int index = 0;
        while(true) {
          int count = phases.length();
          if (index >= count) {
            break;
          }

          // Entries that are not objects are skipped; for example, [{...}, 5] yields one phase.
          JSONObject phase = phases.optJSONObject(index);
          if(phase != null) {
            phaseItems.add(new PricingPhase(phase));
          }

          index++;
        }
      }

    phaseList.items = phaseItems;
    pricingPhases = phaseList;
      JSONObject installmentDetails = o.optJSONObject("installmentPlanDetails");
        // installmentPlan stays null when there are no details. commitmentPaymentsCount is
        // required, and the subsequent count defaults to 0.
        if (installmentDetails != null) {
          plan = new InstallmentPlan();
          plan.commitmentPaymentsCount = installmentDetails.getInt("commitmentPaymentsCount");
          plan.subsequentCommitmentPaymentsCount =
              installmentDetails.optInt("subsequentCommitmentPaymentsCount");
        }
        installmentPlan = plan;

      JSONObject transitionPlanDetailsJsonObj = o.optJSONObject("transitionPlanDetails");
      if (transitionPlanDetailsJsonObj != null) {
        // When transitionPlanDetails is present it must contain productId, or construction throws.
        transitionPlanDetailsJsonObj.getString("productId");
        transitionPlanDetailsJsonObj.optString("title");
        transitionPlanDetailsJsonObj.optString("name");
        transitionPlanDetailsJsonObj.optString("description");
        transitionPlanDetailsJsonObj.optString("basePlanId");
        JSONObject pricingPhaseJsonObj = transitionPlanDetailsJsonObj.optJSONObject("pricingPhase");
        if (pricingPhaseJsonObj != null) {
          pricingPhaseJsonObj.optString("billingPeriod");
          pricingPhaseJsonObj.optString("priceCurrencyCode");
          pricingPhaseJsonObj.optString("formattedPrice");
          pricingPhaseJsonObj.optLong("priceAmountMicros");
          pricingPhaseJsonObj.optInt("recurrenceMode");
          pricingPhaseJsonObj.optInt("billingCycleCount");
        }
      }

    ArrayList tagList = new ArrayList();
    // A missing offerTags array leaves an empty list, never null.
    JSONArray tags = o.optJSONArray("offerTags");
    if(tags != null) {
      int tagIndex = 0;
        while(true) {
          int tagCount = tags.length();
          if (tagIndex >= tagCount) {
            break;
          }
          tagList.add(tags.getString(tagIndex));
          tagIndex++;
        }
      }

    offerTags = tagList;
  }

  
}
