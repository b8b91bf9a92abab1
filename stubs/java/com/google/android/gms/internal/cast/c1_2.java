// Stand-in for Cast's played-position record (shrunk name): the preferences, context, options, data and app id it was built with; a plain holder.
package com.google.android.gms.internal.cast;

import android.content.SharedPreferences;
import android.os.Bundle;

public final class c1_2 {
    public final SharedPreferences a;
    public final q0_2 b;
    public final d_2 c;
    public final Bundle d;
    public final String e;

    public c1_2(SharedPreferences preferences, q0_2 context, d_2 options, Bundle data, String applicationId) {
        this.a = preferences;
        this.b = context;
        this.c = options;
        this.d = data;
        this.e = applicationId;
    }
}
