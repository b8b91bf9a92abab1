// Stand-in for the Cast framework's CastOptions (shrunk name): keeps the receiver application id and the media options (notification, media intent receiver) that the framework stand-in reads; q, r are the defaults of the two last options and s the one the provider checks first.
package y4;

import java.util.List;

public class c_2 {
    public static final Object q = new Object();
    public static final Object r = new Object();
    public static final Object s = q;

    public final String receiverApplicationId;
    public final z4.a_2 castMediaOptions;
    public final double volumeDelta;

    public c_2(String receiverApplicationId, List<String> supportedNamespaces, boolean stopReceiverApplicationWhenEndingSession, x4.i launchOptions,
            boolean resumeSavedSession, z4.a_2 castMediaOptions, boolean enableReconnectionService, double volumeDelta, boolean enableIpv6Support,
            boolean outputSwitcherEnabled, boolean remoteToLocalEnabled, List sessionProviders, boolean sessionTransferEnabled, boolean transferToLocal,
            Object sessionTransferOptions, Object routeOptions) {
        this.receiverApplicationId = receiverApplicationId;
        this.castMediaOptions = castMediaOptions;
        this.volumeDelta = volumeDelta;
    }
}
