// Stand-in for Media3's Clock (renamed): the same interface.
package mediautil;

public interface ServiceRegistrar extends androidx.media3.common.util.Clock {
}
