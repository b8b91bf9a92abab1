// Stand-in for a RevenueCat billing request owner (shrunk name): c() names the request, b is its callback.
package s8;

public class e_2 {
    public final String name;
    public final ba.l_2 b;

    public e_2(String name, ba.l_2 callback) {
        this.name = name;
        this.b = callback;
    }

    public String c() {
        return name;
    }
}
