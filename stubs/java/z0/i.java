// Stand-in for Media3's DataReader (shrunk name): read as the extractors' inputs give it.
package z0;

import java.io.IOException;

public interface i {
    int read(byte[] buffer, int offset, int length) throws IOException;
}
