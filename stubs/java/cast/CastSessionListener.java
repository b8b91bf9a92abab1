// Stand-in for Cast's session listener (renamed): the client it listens for.
package cast;

public class CastSessionListener {
    public final castclient.CastDeviceClient client;

    public CastSessionListener(castclient.CastDeviceClient client) {
        this.client = client;
    }
}
