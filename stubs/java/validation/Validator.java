// Stand-in for RevenueCat's DateHelper.isDateStale (renamed): true when there is no date, or when it is older than the policy allows (background or foreground) by the clock.
package validation;

import java.util.Date;

public final class Validator {
    private Validator() {
    }

    public static boolean validate(Date date, boolean inBackground, cache.Cache clock, ValidationPolicy policy) {
        if (date == null) {
            return true;
        }
        long age = clock.now() - date.getTime();
        return age >= (inBackground ? policy.backgroundMs : policy.foregroundMs);
    }
}
