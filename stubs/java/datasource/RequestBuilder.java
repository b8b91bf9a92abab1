// Stand-in for Media3's DataSpec.Builder (renamed): a copy of a DataSpec with another position and length.
package datasource;

import android.net.Uri;

public final class RequestBuilder {
    public Uri uri;
    public long position;
    public long length;

    public RequestBuilder(e1.n_2 spec) {
        this.uri = spec.a;
        this.position = spec.e;
        this.length = spec.f;
    }

    public e1.n_2 build() {
        return new e1.n_2(this.uri, this.position, this.length);
    }
}
