// Stand-in for Media3's Format as the event records carry it (renamed).
package app.format;

public class TrackFormat {
}
