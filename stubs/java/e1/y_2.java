// Stand-in for Media3's HttpDataSource.InvalidResponseCodeException (shrunk name): d is the HTTP status; copied from the real one with its cause.
package e1;

import androidx.media3.datasource.HttpDataSource;

public final class y_2 extends java.io.IOException {
    public final int d;

    public y_2(HttpDataSource.InvalidResponseCodeException real) {
        super(real.getMessage(), real.getCause());
        this.d = real.responseCode;
    }
}
