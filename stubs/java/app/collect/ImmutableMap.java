// Stand-in for Guava's ImmutableMap (renamed): an unmodifiable map.
package app.collect;

import java.util.AbstractMap;

public abstract class ImmutableMap extends AbstractMap<Object, Object> {
}
