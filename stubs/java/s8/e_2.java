// Stand-in for a RevenueCat billing request owner (shrunk name): c() names the request, b is its callback.
package s8;

public class e_2 {
    public final String name;
    public final kotlin.jvm.functions.Function1 b;

    public e_2(String name, kotlin.jvm.functions.Function1 callback) {
        this.name = name;
        this.b = callback;
    }

    public String c() {
        return name;
    }
}
