// Stand-in for Tink's Key (what a key parser returns): holds the real Tink key that Tink's builders made.
package keys;

import com.google.crypto.tink.Key;

public final class ParsedKey {
    public final Key key;

    public ParsedKey(Key key) {
        this.key = key;
    }
}
