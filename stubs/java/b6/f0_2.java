// Stand-in for Guava's ImmutableList.Builder (shrunk name): a adds an element, f builds; hands on to Guava's builder.
package b6;

import com.google.common.collect.ImmutableList;

public final class f0_2 {
    public final ImmutableList.Builder real = ImmutableList.builder();

    public f0_2 a(Object element) {
        real.add(element);
        return this;
    }

    public a1_2 f() {
        return new a1_2(real.build());
    }
}
