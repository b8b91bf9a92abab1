// Stand-in for RevenueCat's diagnostics tracker (renamed): keeps the events it is given (nothing is sent anywhere).
package support;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DiagnosticsTracker {
    public Object appConfig;
    public final List<Object[]> events = new ArrayList<>();

    public DiagnosticsTracker(Object appConfig) {
        this.appConfig = appConfig;
    }

    public void trackEvent(diagnostics.DiagnosticsEventName name, Map properties) {
        events.add(new Object[]{name, properties});
    }
}
