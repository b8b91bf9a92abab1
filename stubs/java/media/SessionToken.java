// Stand-in for AndroidX media-compat's MediaSessionCompat.Token (renamed): the session and its extra data, guarded by lock.
package media;

public class SessionToken {
    public final Object lock = new Object();
    public SessionBinder session;
    public parcel.SessionData sessionData;
}
