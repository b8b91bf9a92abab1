// Stand-in for Kotlin's Random.Default (shrunk package): every bit comes from the stdlib's default random.
package fa;

public final class SystemClock extends Clock {
    SystemClock() {
    }

    @Override
    public int nextBits(int bitCount) {
        return kotlin.random.Random.Default.nextBits(bitCount);
    }
}
