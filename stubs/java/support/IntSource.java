// Stand-in for a shrunk value-source interface (renamed): a value for a context, and its fallback.
package support;

import android.content.Context;

public interface IntSource {
    int getValue(Context context);

    int getFallbackValue(Context context, boolean darkMode);
}
