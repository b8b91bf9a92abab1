// Stand-in for media-compat's MediaSessionCompat.QueueItem (shrunk name): a the description, b the queue id.
package h3;

import android.os.Parcel;

public final class s_2 {
    public final l_2 a;
    public final long b;

    public s_2(l_2 description, long queueId) {
        this.a = description;
        this.b = queueId;
    }

    public s_2(Parcel in) {
        this.a = l_2.CREATOR.createFromParcel(in);
        this.b = in.readLong();
    }
}
