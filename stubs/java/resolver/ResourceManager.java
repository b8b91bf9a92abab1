// Stand-in for Media3's DefaultHlsPlaylistTracker (renamed): registry.entries holds a ResourceEntry per playlist Uri.
package resolver;

import java.util.HashMap;
import java.util.Map;

public class ResourceManager {
    public final Registry registry = new Registry();

    public static final class Registry {
        public final Map entries = new HashMap();
    }
}
