// Stand-in for Guava's CharMatcher.is(char) (renamed): matches the one separator character of a Splitter.
package app.util;

public final class DelimiterMatcher extends CharMatcher {
    public final char separator;

    public DelimiterMatcher(char separator) {
        this.separator = separator;
    }

    @Override
    public boolean matches(char c) {
        return c == this.separator;
    }
}
