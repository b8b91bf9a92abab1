// Stand-in for Guava's ImmutableList (shrunk name): a read-only list over a Guava ImmutableList; t builder, u copyOf.
package b6;

import com.google.common.collect.ImmutableList;

import java.util.AbstractList;
import java.util.Collection;

public class i0_2 extends AbstractList {
    public final ImmutableList real;

    public i0_2(ImmutableList real) {
        this.real = real;
    }

    public static f0_2 t() {
        return new f0_2();
    }

    public static i0_2 u(Collection elements) {
        return new a1_2(ImmutableList.copyOf(elements));
    }

    @Override
    public Object get(int index) {
        return real.get(index);
    }

    @Override
    public int size() {
        return real.size();
    }
}
