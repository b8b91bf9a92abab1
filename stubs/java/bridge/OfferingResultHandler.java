// Stand-in for RevenueCat hybrid's offering result (renamed): a support.Supplier completed with the offering's map.
package bridge;

public class OfferingResultHandler extends support.Supplier {
}
