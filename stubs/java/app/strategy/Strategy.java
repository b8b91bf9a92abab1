// Stand-in for Guava's Splitter strategy (renamed): separator is the matcher a SplittingIterator cuts at (Guava's CharMatcher.is(separator)).
package app.strategy;

public final class Strategy {
    public final Object separator;

    public Strategy(Object separator) {
        this.separator = separator;
    }
}
