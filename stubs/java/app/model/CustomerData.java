// Stand-in for RevenueCat's CustomerInfo (renamed): its fields, mapped for the JS bridge.
package app.model;

import java.util.Map;

public final class CustomerData extends ModelFields {
    public CustomerData(Map fields) {
        super(fields);
    }
}
