// Stand-in for the Cast framework's NotificationOptions.Builder (shrunk name): a is the target activity's class name, a() builds.
package z4;

public class f_2 {
    public String a;

    public g_2 a() {
        return new g_2(this.a);
    }
}
