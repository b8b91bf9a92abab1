// Stand-in for RevenueCat's LogIntent (renamed): the one log-intent enum with its message prefix parts; the BillingErrorCode names (logging., store., billing., diagnostics., logs.) and u7.c0_2 are its other names (interfaces it implements).
package logging;

import java.util.Arrays;
import java.util.List;

public enum LogIntent implements BillingErrorCode, store.BillingErrorCode, billing.BillingErrorCode,
        diagnostics.BillingErrorCode, u7.c0_2, logs.BillingErrorCode {
    DEBUG("ℹ️"),
    GOOGLE_ERROR("🤖", "‼️"),
    GOOGLE_WARNING("🤖", "⚠️"),
    RC_PURCHASE_SUCCESS("😻💰"),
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
