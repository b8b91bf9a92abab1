// Stand-in for RevenueCat's Offerings (renamed): its fields, mapped for the JS bridge.
package app.model;

import java.util.Map;

public final class SessionInfo extends ModelFields {
    public SessionInfo(Map fields) {
        super(fields);
    }
}
