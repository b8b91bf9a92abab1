// Stand-in for Kotlin's kotlin.ranges.IntProgressionIterator (shrunk name): c is hasNext as a field, next() gives the following value.
package ha;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class b_2 implements Iterator<Integer> {
    public final int a;
    public final int b;
    public boolean c;
    public int d;

    public b_2(int first, int last, int step) {
        this.a = step;
        this.b = last;
        this.c = step > 0 ? first <= last : first >= last;
        this.d = this.c ? first : last;
    }

    @Override
    public boolean hasNext() {
        return this.c;
    }

    @Override
    public Integer next() {
        int value = this.d;
        if (value != this.b) {
            this.d += this.a;
        } else {
            if (!this.c) {
                throw new NoSuchElementException();
            }
            this.c = false;
        }
        return value;
    }
}
