// Stand-in for Play Billing's ProductDetails.PricingPhases (renamed): the offer's phases.
package app.billing;

import java.util.List;

public class PricingPhases {
    public List items;
}
