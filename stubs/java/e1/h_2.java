// Stand-in for Media3's DataSource (shrunk name, members under shrunk names): b addTransferListener, n open, g response headers, j the Uri.
package e1;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

public interface h_2 {
    void b(d0_2 listener);

    long n(n_2 spec) throws IOException;

    int read(byte[] buffer, int offset, int length) throws IOException;

    Uri j();

    Map g();

    void close() throws IOException;
}
