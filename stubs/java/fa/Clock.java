// Stand-in for Kotlin's kotlin.random.Random (shrunk package): INSTANCE is Random.Default (fa.SystemClock).
package fa;

public abstract class Clock extends app.random.RandomSource {
    public static final SystemClock INSTANCE = new SystemClock();
}
