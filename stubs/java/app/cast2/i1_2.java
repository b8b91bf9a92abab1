// Stand-in for Media3 session's MediaItemPlayerTask (shrunk name, as com.getcapacitor.a_2 casts it): a ServiceConfig; b runs it on the player for a controller with the media items.
package app.cast2;

import java.util.List;

public interface i1_2 extends ServiceConfig {
    void b(q1_2 player, r_2 controller, List mediaItems);
}
