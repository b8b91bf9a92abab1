/*
 * A shrunk holder class whose two fields mean what its kind says. Kind 6 is the relay's HTTP
 * answer: b the Content-Type, c the body bytes (android.support.v4.media.session.a0_2 writes it).
 * Kind 22 is the Custom Tabs client: b the service, c its component name.
 */
package h1;

public final class x {
    public final int a;
    public final Object b;
    public final Object c;

    public x(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }
}
