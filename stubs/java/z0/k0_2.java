// Stand-in for Media3's MediaMetadata (shrunk name), the fields the legacy session reads: a title, b artist, c album, d album artist, e display title, f subtitle, g description, z writer, A composer, m artwork Uri, p folder type, H media type, I extras, J supported command ids.
package z0;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

public class k0_2 {
    public CharSequence a;
    public CharSequence b;
    public CharSequence c;
    public CharSequence d;
    public CharSequence e;
    public CharSequence f;
    public CharSequence g;
    public CharSequence z;
    public CharSequence A;
    public Uri m;
    public Integer p;
    public Integer H;
    public Bundle I;
    public ArrayList J = new ArrayList();
}
