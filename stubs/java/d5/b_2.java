// Stand-in for Play services' ConnectionResult (shrunk name): a version, b status code, c resolution, d message, e client method key; CREATOR is the shrunk creator kind 13.
package d5;

import android.app.PendingIntent;
import android.os.Parcelable;

public final class b_2 {
    public static final Parcelable.Creator<b_2> CREATOR = new android.support.v4.media.a_2(13);

    public final int a;
    public final int b;
    public final PendingIntent c;
    public final String d;
    public final Integer e;

    public b_2(int versionCode, int statusCode, PendingIntent resolution, String message, Integer clientMethodKey) {
        this.a = versionCode;
        this.b = statusCode;
        this.c = resolution;
        this.d = message;
        this.e = clientMethodKey;
    }
}
