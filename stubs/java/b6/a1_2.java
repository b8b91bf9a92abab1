// Stand-in for Guava's RegularImmutableList (shrunk name): the list an ImmutableList builder (b6.f0_2) makes.
package b6;

import com.google.common.collect.ImmutableList;

public final class a1_2 extends i0_2 {
    public a1_2(ImmutableList real) {
        super(real);
    }
}
