// Stand-in for Kotlin's kotlin.time.DurationUnit (renamed): each unit carries its java.util.concurrent.TimeUnit.
package la;

import java.util.concurrent.TimeUnit;

public enum DurationUnit {
    NANOSECONDS(TimeUnit.NANOSECONDS),
    MICROSECONDS(TimeUnit.MICROSECONDS),
    MILLISECONDS(TimeUnit.MILLISECONDS),
    SECONDS(TimeUnit.SECONDS),
    MINUTES(TimeUnit.MINUTES),
    HOURS(TimeUnit.HOURS),
    DAYS(TimeUnit.DAYS);

    public final TimeUnit unit;

    DurationUnit(TimeUnit unit) {
        this.unit = unit;
    }
}
