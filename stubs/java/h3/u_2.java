// Stand-in for media-compat's MediaSessionCompat.Token (shrunk name): a the framework session token, b the extra session binder.
package h3;

import android.os.Parcelable;

public final class u_2 {
    public final Parcelable a;
    public final Object b;

    public u_2(Parcelable inner, Object extraBinder) {
        this.a = inner;
        this.b = extraBinder;
    }
}
