/*
 * Carries a player state, two flags and a controller record, and on dispatch forwards them with a
 * sequence number to the controller callback.
 */
package app.cast2;

import android.os.RemoteException;

public final class RemoteCommand implements ControllerTask {

    // Parameters to send.
    public final PlayerState config;
    public final boolean enabled;
    public final boolean forceReload;
    public final ControllerRecord session;

    public RemoteCommand(PlayerState config, boolean enabled, boolean forceReload, ControllerRecord session) {
        this.config = config;
        this.enabled = enabled;
        this.forceReload = forceReload;
        this.session = session;
    }

    @Override
    public final void dispatch(ControllerCallback controller, int seq) throws RemoteException {
        // Read from the stored record when dispatch runs, not when the command is built.
        int version = this.session.interfaceVersion;

        controller.onStateChanged(seq, config, enabled, forceReload, version);
    }
}
