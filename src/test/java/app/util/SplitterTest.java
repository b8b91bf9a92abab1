/*
 * Splits strings with a MultiTypeHolder built on a comma-matching Strategy, changing its count and
 * value fields between calls to test the limit and the trimming.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import java.util.List;

import app.strategy.Strategy;
import org.junit.Test;
import com.google.common.base.CharMatcher;

/** Guava's Splitter as MultiTypeHolder kind 0 and SplittingIterator carry it. */
public class SplitterTest {
    @Test
    public void splitsAtTheSeparatorWithTrimmingAndALimit() {
        MultiTypeHolder splitter = new MultiTypeHolder(new Strategy(CharMatcher.is(',')));
        // Empty pieces between separators and after a trailing one are kept.
        assertEquals(List.of("a", "", "b", ""), splitter.split("a,,b,"));
        // count is the piece limit: with 2, the last piece keeps the rest of the input unsplit.
        splitter.count = 2;
        assertEquals(List.of("a", "b,c"), splitter.split("a,b,c"));
        splitter.count = Integer.MAX_VALUE;
        // value is the trimming matcher: spaces are stripped from each piece's ends only, so the
        // inner space of "b c" stays.
        splitter.value = new CharMatcher() {
            @Override
            public boolean matches(char c) {
                return c == ' ';
            }
        };
        assertEquals(List.of("a", "b c"), splitter.split(" a , b c "));
    }
}
