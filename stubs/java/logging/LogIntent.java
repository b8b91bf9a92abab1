// Stand-in for RevenueCat's LogIntent (renamed): the one log-intent enum with its message prefix parts; the BillingErrorCode names and u7.c0_2 are its other names (interfaces it implements).
package logging;

import java.util.Arrays;
import java.util.List;

public enum LogIntent implements BillingErrorCode, store.BillingErrorCode, billing.BillingErrorCode,
        diagnostics.BillingErrorCode, u7.c0_2 {
    DEBUG("ℹ️"),
    GOOGLE_ERROR("🤖", "‼️"),
    GOOGLE_WARNING("🤖", "⚠️"),
    WARNING("⚠️");

    public final List<String> parts;

    LogIntent(String... parts) {
        this.parts = Arrays.asList(parts);
    }

    @Override
    public List prefixParts() {
        return parts;
    }

    @Override
    public List getContextItems() {
        return parts;
    }
}
