// Stand-in for RevenueCat's Package (shrunk name): a identifier, b package type, c the store product, d the presented offering context, e the offering id; a plain holder.
package k7;

public final class c1_2 {
    public final String a;
    public final Object b;
    public final x8.i0_2 c;
    public final u1_2 d;
    public final String e;

    public c1_2(String identifier, Object packageType, x8.i0_2 product, u1_2 context, String offering) {
        this.a = identifier;
        this.b = packageType;
        this.c = product;
        this.d = context;
        this.e = offering;
    }
}
