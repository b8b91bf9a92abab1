// Stand-in for AndroidX media-compat's IMediaSession stub constants (renamed): code is read only.
package media;

public final class SessionStub {
    public static int code;

    private SessionStub() {
    }
}
