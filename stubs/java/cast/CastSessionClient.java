// Stand-in for Cast's session client logger holder (renamed).
package cast;

public final class CastSessionClient {
    public static final CastLogger LOGGER = new CastLogger("CastSession");

    private CastSessionClient() {
    }
}
