// Stand-in for Tink's TinkFipsUtil.useOnlyFips(): whether Tink is restricted to FIPS algorithms.
package fips;

import com.google.crypto.tink.config.internal.TinkFipsUtil;

public final class FipsStatus {
    private FipsStatus() {
    }

    public static boolean isEnabled() {
        return TinkFipsUtil.useOnlyFips();
    }
}
