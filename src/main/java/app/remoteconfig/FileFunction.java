/*
 * One Function1 class serving four shared lambdas, picked by the kind each static instance is
 * built with: HEX renders a number as two hex digits, FILTER tests a File, NAME returns a File's
 * name and ENTRY_TEXT renders a ConfigSnapshot map entry.
 */
package app.remoteconfig;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import text.Regex;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

public final class FileFunction extends Lambda implements Function1 {
    public static final FileFunction FILTER;
    public static final FileFunction HEX;
    public static final FileFunction NAME;
    public static final FileFunction ENTRY_TEXT = new FileFunction(1, 3);
    public final int kind;

    static {
        HEX = new FileFunction(1, 0);
        FILTER = new FileFunction(1, 1);
        NAME = new FileFunction(1, 2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                // Only the low byte counts, masked to 0..255, so 10 gives 0a, -1 gives ff and 256
                // gives 00.
                return String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf(((Number) input).byteValue() & 0xff)}, 1));
            case 1: {
                File file = (File) input;
                // Directories and missing paths are rejected before the name is examined.
                if (!file.isFile()) {
                    return Boolean.FALSE;
                }
                String name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "it.name");
                Regex refPattern = RefPatterns.REF_PATTERN;
                refPattern.getClass();
                // matches() requires the whole file name to fit REF_PATTERN, not just part of it.
                return Boolean.valueOf(refPattern.pattern.matcher(name).matches());
            }
            case 2:
                return ((File) input).getName();
            default: {
                Map.Entry entry = (Map.Entry) input;
                Intrinsics.checkNotNullParameter(entry, "<name for destructuring parameter 0>");
                // Gives the key followed by the set of item keys, for example main -> items=[a,
                // b].
                return ((String) entry.getKey()) + " -> items=" + ((ConfigSnapshot) entry.getValue()).items.keySet();
            }
        }
    }

    public FileFunction(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }
}
