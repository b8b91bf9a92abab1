// Stand-in for media-compat's MediaSessionCompat implementation (shrunk name): c its token (b the framework MediaSession.Token).
package h3;

public class p_2 {
    public final Token c;

    public p_2(Object frameworkToken) {
        this.c = new Token(frameworkToken);
    }

    /** media-compat's MediaSessionCompat.Token: b the framework token. */
    public static final class Token {
        public final Object b;

        public Token(Object frameworkToken) {
            this.b = frameworkToken;
        }
    }
}
