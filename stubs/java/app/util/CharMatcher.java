// Stand-in for Guava's CharMatcher (renamed): matches(c) tests one character.
package app.util;

public abstract class CharMatcher {
    public abstract boolean matches(char c);
}
