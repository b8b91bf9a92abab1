// Stand-in for Media3's Format as a DRM session request carries it (renamed): only passed on.
package format;

public class TrackFormat {
}
