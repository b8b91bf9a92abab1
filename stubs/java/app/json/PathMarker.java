// Stand-in for kotlinx.serialization's JsonPath tombstone (renamed): a stack slot with nothing to print.
package app.json;

public final class PathMarker {
    public static final PathMarker INSTANCE = new PathMarker();

    private PathMarker() {
    }
}
