// Stand-in for Kotlin's Duration.Companion (shrunk name): the companion object of la.Duration.
package i4;

public final class TimeSource {
}
