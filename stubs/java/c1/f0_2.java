// Stand-in for Media3's Util (shrunk name): H is inflate over c1.x wrappers; handed on to Media3.
package c1;

import androidx.media3.common.util.Util;

import java.util.zip.Inflater;

public final class f0_2 {
    private f0_2() {
    }

    public static boolean H(x input, x output, Inflater inflater) {
        boolean inflated = Util.inflate(input.real, output.real, inflater);
        input.sync();
        output.sync();
        return inflated;
    }
}
