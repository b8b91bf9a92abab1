// Stand-in for Media3's DataSource (shrunk name, members under shrunk names): b addTransferListener, n open, g response headers, j the Uri; it is a Media3 DataSource, so the engine reads it (open hands the DataSpec's uri, position and length to n).
package e1;

import android.net.Uri;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface h_2 extends DataSource {
    void b(d0_2 listener);

    long n(n_2 spec) throws IOException;

    @Override
    int read(byte[] buffer, int offset, int length) throws IOException;

    Uri j();

    Map g();

    @Override
    void close() throws IOException;

    @Override
    default void addTransferListener(TransferListener listener) {
        b(d0_2.of(listener));
    }

    @Override
    default long open(DataSpec dataSpec) throws IOException {
        return n(new n_2(dataSpec.uri, dataSpec.position, dataSpec.length));
    }

    @Override
    default Uri getUri() {
        return j();
    }

    @Override
    @SuppressWarnings("unchecked")
    default Map<String, List<String>> getResponseHeaders() {
        return g();
    }
}
