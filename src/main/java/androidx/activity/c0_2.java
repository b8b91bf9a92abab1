// AndroidX Activity's merged no-argument lambda class (shrunk name), here with the app's own lambda: kind 1 is EventLog's clock, giving the current Date.
package androidx.activity;

import java.util.Date;

public final class c0_2 implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public c0_2(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                return new Date();
            default:
                throw new UnsupportedOperationException("c0_2 kind " + this.kind);
        }
    }
}
