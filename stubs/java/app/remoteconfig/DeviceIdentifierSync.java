// Stand-in for RevenueCat's device-identifier attribute sync (renamed): keeps the identifiers it is given per user, and the count of syncs still running.
package app.remoteconfig;

import java.util.LinkedHashMap;
import java.util.Map;

public class DeviceIdentifierSync {
    public final counters.PendingCounter pendingCounter = new counters.PendingCounter();
    public final Map<String, Map> identifiersByUser = new LinkedHashMap<>();

    public void syncIdentifiers(String appUserId, Map identifiers) {
        identifiersByUser.put(appUserId, identifiers);
    }
}
