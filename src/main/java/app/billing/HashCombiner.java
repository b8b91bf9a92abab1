/*
 * Static helpers outlined by the shrinker out of many classes' generated hashCode/toString code,
 * shared by the whole tree.
 */
package app.billing;

public final class HashCombiner {
    private HashCombiner() {
    }

    // One data-class hash step: (hash + Integer.hashCode(field)) * multiplier, the caller having
    // already multiplied the previous hash by 31.
    public static int combine(int field, int hash, int multiplier) {
        return (Integer.hashCode(field) + hash) * multiplier;
    }

    // Appends the last field of a data-class toString and its closing text, and returns the text.
    public static String appendAndClose(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    // Appends the last field of a data-class toString and its closing character, and returns the
    // text.
    public static String appendAndClose(StringBuilder sb, String value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    // Ends a log tag: the level's name after the prefix already in the builder, e.g.
    // "[Purchases] - DEBUG".
    public static String prefixed(core.LogLevel level, StringBuilder sb) {
        sb.append(level.name());
        return sb.toString();
    }

    // Appends String.format(format, the first count args) and returns the text.
    public static String appendFormatted(Object[] args, int count, String format, StringBuilder sb) {
        sb.append(String.format(format, java.util.Arrays.copyOf(args, count)));
        return sb.toString();
    }

    // The same step under the name the Tink parameters classes use.
    public static String appendParam(StringBuilder sb, int value, String suffix) {
        return appendAndClose(sb, value, suffix);
    }

    // Tink's FIPS checks (TinkFipsUtil.AlgorithmFipsCompatibility.isCompatible): kind 1 is an
    // algorithm outside FIPS (usable unless Tink is restricted to FIPS), kind 2 one that needs the
    // BoringCrypto module in FIPS mode.
    public static boolean isCompatible(int kind) {
        return (kind == 1
                ? com.google.crypto.tink.config.internal.TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS
                : com.google.crypto.tink.config.internal.TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO)
                .isCompatible();
    }

    public static boolean isCompatibleWithBoringCrypto(int kind) {
        return isCompatible(kind);
    }

    // The log tag under the name the remote-config code uses.
    public static String prefixedTag(core.LogLevel level, StringBuilder sb) {
        return prefixed(level, sb);
    }

    // before + value + after, e.g. "Requested element count -1 is less than zero.".
    public static String format(int value, String before, String after) {
        return before + value + after;
    }

    // Logs message under the level's tag, at that level.
    public static void logPrefixed(purchases.LogLevel level, StringBuilder sb, purchases.Logger2 logger, String message) {
        String tag = prefixed(level, sb);
        if (level == purchases.LogLevel.VERBOSE) {
            logger.verbose(tag, message);
        } else if (level == purchases.LogLevel.DEBUG) {
            logger.debug(tag, message);
        } else {
            logger.info(tag, message);
        }
    }

    // first + i + second + j, e.g. "fromIndex: 5 > toIndex: 3".
    public static String joinInts(int i, int j, String first, String second) {
        return first + i + second + j;
    }

    // prefix + value, e.g. "at index 2".
    public static String concatInt(int value, String prefix) {
        return prefix + value;
    }

    // before + value + after, e.g. "Unsupported version 2. Expected 1.".
    public static String wrapInt(int value, String before, String after) {
        return before + value + after;
    }

    // Ends a RevenueCat log tag with the level's name, as prefixed does.
    public static String appendLevel(k7.r0_2 level, StringBuilder sb) {
        sb.append(level.name());
        return sb.toString();
    }

    // Logs a skipped chunk id as a Media3 warning: message + id under tag.
    public static void logIgnoredChunk(int chunkId, String message, String tag) {
        androidx.media3.common.util.Log.w(tag, message + chunkId);
    }

    // before + found + after + expected, e.g. "fréquence 44100 au lieu de 48000".
    public static String formatMismatch(int found, int expected, String before, String after) {
        return before + found + after + expected;
    }
}
