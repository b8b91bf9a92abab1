// AndroidX Activity's merged no-argument lambda class (shrunk name), here with the app's own lambda: kind 1 is EventLog's clock, giving the current Date.
package androidx.activity;

import java.util.Date;

public final class c0_2 implements ba.a_2 {
    public final int kind;

    public c0_2(int kind) {
        this.kind = kind;
    }

    @Override // ba.a_2
    public final Object b() {
        switch (this.kind) {
            case 1:
                return new Date();
            default:
                throw new UnsupportedOperationException("c0_2 kind " + this.kind);
        }
    }
}
