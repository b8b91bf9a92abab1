// Stand-in for Cast's shaded protobuf-lite builder (shrunk name): b is the message being built, c() readies it for a setter (copy-on-write, nothing to copy here), a() builds it.
package com.google.android.gms.internal.cast;

public final class h5_2 {
    public final Object b;

    public h5_2(Object message) {
        this.b = message;
    }

    public void c() {
    }

    public Object a() {
        return this.b;
    }
}
