// Stand-in for Media3's DeleteTextSpan (renamed): marks text that the cue code removes.
package caption;

public final class SpanMarker {
}
