// Stand-in for AndroidX's ResourcesCompat.FontCallback (renamed): told when a typeface has loaded.
package support;

import android.graphics.Typeface;

public interface VectorCodebook {
    void onTypefaceLoaded(Typeface typeface);
}
