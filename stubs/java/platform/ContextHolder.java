// Stand-in for a Media3 context wrapper (renamed): holds the application context.
package platform;

import android.content.Context;

public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
