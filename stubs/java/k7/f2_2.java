// Stand-in for RevenueCat's PurchasesException (shrunk name): a carries the error, whose b is its message.
package k7;

public class f2_2 extends Exception {
    public final Cause a;

    public f2_2(String message) {
        super(message);
        this.a = new Cause(message);
    }

    public static final class Cause {
        public final String b;

        public Cause(String b) {
            this.b = b;
        }
    }
}
