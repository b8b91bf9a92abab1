// Stand-in for a Play services shrunk helper class (o_2): R reads a whole stream into bytes (InputStream.readAllBytes); j compares two values, c0 makes a la.Duration, B writes a PES timestamp.
package com.google.android.gms.internal.cast;

import java.io.IOException;
import java.io.InputStream;

public final class o_2 {
    private o_2() {
    }

    public static byte[] R(InputStream input) throws IOException {
        return input.readAllBytes();
    }

    /** compareValues(a, b) under its shrunk name: nulls first, else a.compareTo(b). */
    public static int j(Comparable first, Comparable second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(first, second);
    }

    /** Long.compare under its shrunk name. */
    public static int j(long first, long second) {
        return Long.compare(first, second);
    }

    /** Int.toDuration(unit) under its shrunk name: the raw value of la.Duration (nanoseconds). */
    public static long c0(int value, kotlin.time.DurationUnit unit) {
        return kotlin.time.DurationUnitKt.toTimeUnit(unit).toNanos(value);
    }

    /** The five bytes of an MPEG PES timestamp: 4-bit prefix, then the 33-bit 90 kHz value with marker bits. */
    public static byte[] B(int prefix, long ticks) {
        return new byte[]{
                (byte) ((prefix << 4) | (((ticks >> 30) & 0x07) << 1) | 1),
                (byte) (ticks >> 22),
                (byte) ((((ticks >> 15) & 0x7F) << 1) | 1),
                (byte) (ticks >> 7),
                (byte) (((ticks & 0x7F) << 1) | 1)};
    }

    /** Guava's Ints.saturatedCast under its shrunk name. */
    public static int S(long value) {
        return com.google.common.primitives.Ints.saturatedCast(value);
    }
}
