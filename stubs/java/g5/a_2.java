// Stand-in for Play services' WebImage (shrunk name): a version, b image URL, c width, d height.
package g5;

import android.net.Uri;

public final class a_2 {
    public final int a;
    public final Uri b;
    public final int c;
    public final int d;

    public a_2(int versionCode, Uri url, int width, int height) {
        this.a = versionCode;
        this.b = url;
        this.c = width;
        this.d = height;
    }
}
