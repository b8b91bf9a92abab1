// Stand-in for Kotlin's kotlin.text.Regex (shrunk name): wraps the stdlib's Regex built from a Pattern; a(regex, input) is find(input).
package ka;

import java.util.regex.Pattern;

public final class f_2 {
    public final kotlin.text.Regex regex;

    public f_2(Pattern pattern) {
        this.regex = new kotlin.text.Regex(pattern);
    }

    /** find(input): the first match as e_2, or null. */
    public static e_2 a(f_2 regex, CharSequence input) {
        kotlin.text.MatchResult match = regex.regex.find(input, 0);
        return match == null ? null : new e_2(match);
    }
}
