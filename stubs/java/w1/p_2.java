// Stand-in for Media3's PositionHolder (shrunk name): a is the byte position an extractor asks to read from next.
package w1;

public final class p_2 {
    public long a;
}
