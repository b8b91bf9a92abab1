// Stand-in for Media3's DefaultHttpDataSource (shrunk name): hands on to a real one (transfer listeners too); n opens the DataSpec (uri, position, length) and answers the length.
package e1;

import android.net.Uri;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.DefaultHttpDataSource;

import java.io.IOException;
import java.util.Map;

public final class s_2 implements h_2 {
    public final DefaultHttpDataSource real;

    public s_2(DefaultHttpDataSource real) {
        this.real = real;
    }

    @Override
    public void b(d0_2 listener) {
        real.addTransferListener(listener);
    }

    @Override
    public long n(n_2 spec) throws IOException {
        return real.open(new DataSpec.Builder().setUri(spec.a).setPosition(spec.e).setLength(spec.f).build());
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return real.read(buffer, offset, length);
    }

    @Override
    public Uri j() {
        return real.getUri();
    }

    @Override
    public Map g() {
        return real.getResponseHeaders();
    }

    @Override
    public void close() throws IOException {
        real.close();
    }
}
