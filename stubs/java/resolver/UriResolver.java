// Stand-in for a Media3 HLS playlist reload callback (renamed): holder reaches the tracker.
package resolver;

import common.ResourceHolder;

public class UriResolver {
    public ResourceHolder holder;
}
