// Stand-in for Media3's Util (shrunk name): a_5 is SDK_INT, P is normalizeLanguageCode, H inflate, f ceilDivide; all hand on to Media3.
package c1;

import androidx.media3.common.util.Util;

import java.util.zip.Inflater;

public final class f0_2 {
    /** SDK_INT. */
    public static final int a_5 = Util.SDK_INT;

    private f0_2() {
    }

    public static boolean H(x input, x output, Inflater inflater) {
        boolean inflated = Util.inflate(input.real, output.real, inflater);
        input.sync();
        output.sync();
        return inflated;
    }

    public static String P(String language) {
        return Util.normalizeLanguageCode(language);
    }

    public static int f(int numerator, int denominator) {
        return Util.ceilDivide(numerator, denominator);
    }
}
