// Stand-in for Kotlin's kotlin.text.Charsets (renamed, second package): UTF_8 is the stdlib's charset constant.
package text;

import java.nio.charset.Charset;

public final class Charsets {
    public static final Charset UTF_8 = kotlin.text.Charsets.UTF_8;

    private Charsets() {
    }
}
