// Stand-in for Media3 session's ConnectionState (shrunk name): what a connecting controller is told; a(version) bundles it (the controller's interface version, the session's extras).
package g3;

import android.os.Bundle;

public class g_2 {
    public final Object stub;
    public final b6.i0_2 customLayout;
    public final b6.i0_2 mediaButtonPreferences;
    public final b6.i0_2 commandButtonsForMediaItems;
    public final app.cast2.t1_2 sessionCommands;
    public final androidx.media3.common.Player.Commands playerCommandsFromSession;
    public final androidx.media3.common.Player.Commands playerCommandsFromPlayer;
    public final Bundle tokenExtras;
    public final Bundle sessionExtras;
    public final app.cast2.m1_2 playerInfo;
    public final Object platformToken;

    public g_2(Object stub, b6.i0_2 customLayout, b6.i0_2 mediaButtonPreferences, b6.i0_2 commandButtonsForMediaItems,
            app.cast2.t1_2 sessionCommands, androidx.media3.common.Player.Commands playerCommandsFromSession, androidx.media3.common.Player.Commands playerCommandsFromPlayer,
            Bundle tokenExtras, Bundle sessionExtras, app.cast2.m1_2 playerInfo, Object platformToken) {
        this.stub = stub;
        this.customLayout = customLayout;
        this.mediaButtonPreferences = mediaButtonPreferences;
        this.commandButtonsForMediaItems = commandButtonsForMediaItems;
        this.sessionCommands = sessionCommands;
        this.playerCommandsFromSession = playerCommandsFromSession;
        this.playerCommandsFromPlayer = playerCommandsFromPlayer;
        this.tokenExtras = tokenExtras;
        this.sessionExtras = sessionExtras;
        this.playerInfo = playerInfo;
        this.platformToken = platformToken;
    }

    /**
     * Bundles only the interface version, the session extras and the token extras under plain
     * keys. Media3's ConnectionState also writes the stub binder, the command sets and the player
     * info, so the other fields never reach this bundle.
     */
    public Bundle a(int controllerInterfaceVersion) {
        Bundle bundle = new Bundle();
        bundle.putInt("interfaceVersion", controllerInterfaceVersion);
        bundle.putBundle("sessionExtras", this.sessionExtras);
        bundle.putBundle("tokenExtras", this.tokenExtras);
        return bundle;
    }
}
