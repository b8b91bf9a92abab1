// Stand-in for Cast's device client (renamed): the message callbacks by namespace.
package castclient;

import java.util.HashMap;

public class CastDeviceClient {
    public static final cast.CastLogger LOGGER = new cast.CastLogger("CastClient");
    public final HashMap messageCallbacks = new HashMap();
}
