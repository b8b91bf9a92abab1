// Stand-in for the Cast framework's OptionsProvider (shrunk name): the app's class named in the manifest meta-data, asked for the Cast options when CastContext starts.
package y4;

import android.content.Context;

import java.util.List;

public interface f_2 {
    c_2 getCastOptions(Context context);

    List<com.google.android.gms.internal.cast.f_2> getAdditionalSessionProviders(Context context);
}
