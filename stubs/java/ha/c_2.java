// Stand-in for Kotlin's kotlin.ranges.IntProgression (shrunk name): first, last and step; iterator() gives an ha.b_2.
package ha;

import java.util.Iterator;

public final class c_2 implements Iterable<Integer> {
    public final int a;
    public final int b;
    public final int c;

    public c_2(int first, int last, int step) {
        this.a = first;
        this.b = kotlin.internal.ProgressionUtilKt.getProgressionLastElement(first, last, step);
        this.c = step;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new b_2(this.a, this.b, this.c);
    }
}
