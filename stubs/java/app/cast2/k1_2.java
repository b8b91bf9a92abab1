// Stand-in for Media3 session's MediaSessionStub (shrunk name): c the connected controllers (an androidx.biometric.u_2), d the controllers still connecting; g0 bundles the player info for a controller.
package app.cast2;

import java.util.HashSet;
import java.util.Set;

public class k1_2 {
    public final androidx.biometric.u_2 c = new androidx.biometric.u_2(0, false);
    public final Set d = new HashSet();

    public m1_2 g0(Object playerInfo) {
        return new m1_2();
    }
}
