// Stand-in for Media3's DefaultHttpDataSource.Factory (shrunk name): a connect timeout (ms), b read timeout (ms), c cross-protocol redirects, e user agent; k builds a Media3 DefaultHttpDataSource with them, as an e1.s_2.
package e1;

import androidx.media3.datasource.DefaultHttpDataSource;

public final class p_2 implements g_2 {
    public int a = DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS;
    public int b = DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS;
    public boolean c;
    public String e;

    public p_2(int kind) {
    }

    @Override
    public h_2 k() {
        return new s_2(new DefaultHttpDataSource.Factory()
                .setUserAgent(this.e)
                .setConnectTimeoutMs(this.a)
                .setReadTimeoutMs(this.b)
                .setAllowCrossProtocolRedirects(this.c)
                .createDataSource());
    }
}
