// Stand-in for a Cast safe-parcelable holding one string (shrunk name): a the string.
package b5;

public final class c_2 {
    public final String a;

    public c_2(String value) {
        this.a = value;
    }
}
