// Stand-in for Media3's DataSpec (shrunk name): a the Uri, e the position, f the length (-1 unbounded).
package e1;

import android.net.Uri;

public final class n_2 {
    public final Uri a;
    public final long e;
    public final long f;

    public n_2(Uri uri, long position, long length) {
        this.a = uri;
        this.e = position;
        this.f = length;
    }

    /** The full constructor: a GET without body, headers, key or flags is all the relay asks, so only uri, position and length are kept. */
    public n_2(Uri uri, int httpMethod, byte[] httpBody, java.util.Map headers, long position, long length, String key, int flags) {
        this(uri, position, length);
    }

    /** buildUpon. */
    public datasource.RequestBuilder newBuilder() {
        return new datasource.RequestBuilder(this);
    }
}
