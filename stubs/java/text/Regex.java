// Stand-in for Kotlin's kotlin.text.Regex (renamed): wraps the stdlib's Regex; pattern (also nativePattern) is its java.util.regex.Pattern, replace hands each MatchResult to the transform.
package text;

import java.util.regex.Pattern;

public final class Regex {
    public final Pattern pattern;
    public final Pattern nativePattern;
    private final kotlin.text.Regex regex;

    public Regex(String pattern) {
        this.regex = new kotlin.text.Regex(pattern);
        this.pattern = this.regex.toPattern();
        this.nativePattern = this.pattern;
    }

    /** replace(input, transform): each match is replaced by transform(match). */
    public String replace(kotlin.jvm.functions.Function1 transform, String input) {
        return this.regex.replace(input, match -> (CharSequence) transform.invoke(match));
    }
}
