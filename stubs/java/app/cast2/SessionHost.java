// Stand-in for Media3 session's MediaSessionImpl as a request handler sees it (renamed): keeps the controllers it heard from.
package app.cast2;

import java.util.ArrayList;
import java.util.List;

public class SessionHost {
    public final List<ControllerRecord> controllers = new ArrayList<>();

    public void registerController(ControllerRecord controller) {
        this.controllers.add(controller);
    }
}
