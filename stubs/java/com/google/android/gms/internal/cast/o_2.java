// Stand-in for a Play services shrunk helper class (o_2): R reads a whole stream into bytes (InputStream.readAllBytes).
package com.google.android.gms.internal.cast;

import java.io.IOException;
import java.io.InputStream;

public final class o_2 {
    private o_2() {
    }

    public static byte[] R(InputStream input) throws IOException {
        return input.readAllBytes();
    }
}
