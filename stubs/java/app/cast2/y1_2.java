// Stand-in for Media3 session's SessionTokenImpl (shrunk name): d its extras.
package app.cast2;

import android.os.Bundle;

public class y1_2 {
    public final Bundle d;

    public y1_2(Bundle extras) {
        this.d = extras;
    }
}
