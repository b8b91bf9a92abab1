// Stand-in for Media3's ListenerSet.ListenerHolder (shrunk name): a the listener, b the flags of the events it got (Media3's FlagSet.Builder; b adds one), c whether an iteration-finished event is due, d whether it was released.
package c1;

import androidx.media3.common.FlagSet;

public final class o_2<T> {
    /** FlagSet.Builder under its shrunk member name. */
    public static final class Flags {
        public final FlagSet.Builder real = new FlagSet.Builder();

        public Flags b(int flag) {
            real.add(flag);
            return this;
        }
    }

    public final T a;
    public Flags b = new Flags();
    public boolean c;
    public boolean d;

    public o_2(T listener) {
        this.a = listener;
    }
}
