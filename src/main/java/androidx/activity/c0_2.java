// AndroidX Activity's merged no-argument lambda class (shrunk name), here with the app's own lambda: kind 1 is EventLog's clock, giving the current Date.
package androidx.activity;

import java.util.Date;

public final class c0_2 implements ba.a_2 {
    public final int a;

    public c0_2(int kind) {
        this.a = kind;
    }

    @Override // ba.a_2
    public final Object b() {
        switch (this.a) {
            case 1:
                return new Date();
            default:
                throw new UnsupportedOperationException("c0_2 kind " + this.a);
        }
    }
}
