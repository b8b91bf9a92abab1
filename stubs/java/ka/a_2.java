// Stand-in for Kotlin's kotlin.text.Charsets (shrunk name): a is UTF_8, the stdlib's charset constant.
package ka;

import java.nio.charset.Charset;

public final class a_2 {
    public static final Charset a = kotlin.text.Charsets.UTF_8;

    private a_2() {
    }
}
