// Stand-in for AppCompat's ResourceManagerInternal drawable loader (renamed): loadDrawable is Context.getDrawable.
package app.resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class JsonUtils {
    private JsonUtils() {
    }

    public static Drawable loadDrawable(Context context, int resourceId) {
        return context.getDrawable(resourceId);
    }
}
