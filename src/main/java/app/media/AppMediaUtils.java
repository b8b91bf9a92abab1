/*
 * Static helpers for billing, media, logging and parsing code, alongside a few abstract hooks that
 * subclasses must supply. The static methods share no fields with one another and mostly work only
 * on their arguments; a few also read the SDK level, the clock or a shared logger. The parsers
 * each walk a byte source with explicit bounds checks, and on malformed input they return null, a
 * sentinel value or an exception. The EBML group is layered: readVint decodes one variable-length
 * number, readElementHeader pairs an id with a size, and readBigEndianLong reads element payloads.
 * parseSegmentIndex, readTimecodeScale and extractCueTimes build on those three, so changes at the
 * bottom affect every EBML walk.
 */
package app.media;

import app.billing.HashCombiner;
import app.billing.InstallmentPlan;
import app.ui.view.LifecycleCallbacks;

import android.media.MediaRoute2Info;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.webkit.WebView;

import storage.j0_2;
import storage.k0_2;

import c1.w_2;
import c1.x;

import com.google.android.gms.internal.cast.c4_2;
import com.google.android.gms.internal.cast.h4_2;
import com.google.android.gms.internal.cast.i4_2;

import e3.e_2;

import ebml.EbmlElementHeader;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.Inflater;

import k7.c1_2;
import k7.d0_2;
import k7.p0_2;
import k7.r0_2;
import k7.t0_2;
import k7.t1_2;
import k7.u1_2;
import k7.w0_2;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.text.CharsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.NullableSerializer;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonEncoder;

import l3.a0_2;
import l3.g_2;
import l3.h_2;

import app.remux.Metadata;

import o0.b_2;

import s1.r_2;

import u7.f0_2;
import u7.n_2;

import w1.m_2;

import kotlinx.serialization.internal.LinkedHashMapSerializer;

import x8.i0_2;
import x8.z_2;

import z0.o0_2;

/**
 * Every compare-and-set, holder and envelope operation here is abstract, so subclasses supply
 * them; this class adds only no-op lifecycle callbacks and stateless static helpers.
 */
public abstract class AppMediaUtils implements LifecycleCallbacks {
    public abstract c4_2 createEnvelope(i4_2 target);

    public abstract h4_2 createHolder(i4_2 target);

    public abstract void setOwnerThread(h4_2 holder, Thread thread);

    /**
     * Both lifecycle callbacks are empty, so a subclass gets no start or stop behaviour unless it
     * overrides them.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    public abstract boolean compareAndSetEnvelope(i4_2 target, c4_2 expected, c4_2 update);

    public abstract boolean compareAndSetHolder(i4_2 target, h4_2 expected, h4_2 update);

    public abstract boolean compareAndSetObject(i4_2 target, Object expected, Object update);

    public abstract void replaceHolder(h4_2 holder, h4_2 next);

    /**
     * Splits a price into per-period parts, for example a yearly price over 12 months, and returns
     * the formatted text, the amount in micro-units and the currency code.
     */
    public static final z_2 dividePrice(z_2 price, double divisor, Locale locale) {
        // The field price.b is treated as micro-units, and the quotient is truncated toward zero.
        // For example, 9,990,000 / 12 gives 832,500.
        long amountMicros = (long) (price.b / divisor);
        String currencyCode = price.c;
        // Currency.getInstance throws IllegalArgumentException for a code that is not ISO 4217.
        Currency currency = Currency.getInstance(currencyCode);
        int fractionDigits = currency.getDefaultFractionDigits();
        // Pseudo-currencies report -1 fraction digits; clamping to 0 keeps setScale and the
        // formatter valid.
        if (fractionDigits < 0) {
            fractionDigits = 0;
        }
        // The micros are scaled back to units and rounded down to the currency's digits: 832,500
        // gives 0.8325, which becomes 0.83 for a 2-digit currency.
        double amount = BigDecimal.valueOf(amountMicros / 1E06).setScale(fractionDigits, RoundingMode.FLOOR)
                .doubleValue();
        // Min and max fraction digits are both pinned so that, for example, 1.0 still prints as
        // 1.00 with 2 digits.
        NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(locale);
        currencyFormat.setCurrency(currency);
        currencyFormat.setMaximumFractionDigits(fractionDigits);
        currencyFormat.setMinimumFractionDigits(fractionDigits);
        String formatted = currencyFormat.format(amount);
        return new z_2(formatted, amountMicros, currencyCode);
    }

    /**
     * Compares two strings by folding only ASCII letters, so non-ASCII letters must match exactly.
     * Both arguments must be non-null because the lengths are read first.
     */
    public static boolean equalsIgnoreCaseAscii(String string, String b) {
        int length = string.length();
        int length2 = b.length();
        // The identity shortcut skips the loop when both references are the same string.
        if (string == b) {
            return true;
        }
        if (length != length2) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char charAt = string.charAt(i);
            char charAt2 = b.charAt(i);
            if (charAt != charAt2) {
                // OR-ing with 0x20 maps 'A'..'Z' onto 'a'..'z', and subtracting 'a' gives 0..25
                // for letters only. Because char is unsigned, anything below 'a' wraps to a large
                // value; for example, '@' gives 96 - 97, which wraps to 65535 and fails the < 26
                // test.
                char c = (char) ((charAt | ' ') - 97);
                if (c >= 26 || c != ((char) ((charAt2 | ' ') - 97))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Prefixes the caller's tag so that all messages share one tag family.
     */
    public static String buildLogTag(String string) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return "TRuntime.".concat(string);
        }
        String concat = "TRuntime.".concat(string);
        // Before API 26, Android rejects log tags longer than 23 characters. The 9-character
        // prefix leaves 14 characters for the caller's part, and the rest is cut.
        return concat.length() > 23 ? concat.substring(0, 23) : concat;
    }

    public static void logDebug(String tag, String format, Object arg) {
        String logTag = buildLogTag(tag);
        // The format string is expanded only when DEBUG is enabled for the tag, so disabled
        // logging costs no formatting.
        if (Log.isLoggable(logTag, Log.DEBUG)) {
            Log.d(logTag, String.format(format, arg));
        }
    }

    /**
     * Logs the message and exception only when ERROR is loggable for the derived tag.
     */
    public static void logError(String tag, String message, Exception e) {
        String logTag = buildLogTag(tag);
        if (Log.isLoggable(logTag, Log.ERROR)) {
            Log.e(logTag, message, e);
        }
    }

    /**
     * Validates a half-open range [i, length) against a size of length2. Bounds are checked before
     * ordering, so (-1, 9, 5) throws IndexOutOfBoundsException, while (3, 2, 5) passes the bounds
     * test and throws IllegalArgumentException.
     */
    public static void checkFromToIndex(int i, int length, int length2) {
        if (i < 0 || length > length2) {
            throw new IndexOutOfBoundsException("fromIndex: " + i + ", toIndex: " + length + ", size: " + length2);
        }
        if (i > length) {
            throw new IllegalArgumentException(HashCombiner.joinInts(i, length, "fromIndex: ", " > toIndex: "));
        }
    }

    /**
     * A null list yields an empty list, and null entries are skipped. Any element that is not a
     * MediaRoute2Info fails the cast with ClassCastException.
     */
    public static ArrayList extractRouteIds(List list) {
        if (list == null) {
            return new ArrayList();
        }
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            MediaRoute2Info mediaRoute2Info = (MediaRoute2Info) it.next();
            if (mediaRoute2Info != null) {
                arrayList.add(mediaRoute2Info.getId());
            }
        }
        return arrayList;
    }

    /**
     * Returns the same instance when no 'A'..'Z' is present. Otherwise it copies once, starting at
     * the first uppercase letter; "abC" is scanned up to index 2, and only then is the array
     * copied and converted to "abc".
     */
    public static String toLowerAscii(String string) {
        int length = string.length();
        int i = 0;
        while (i < length) {
            char charAt = string.charAt(i);
            if (charAt >= 'A' && charAt <= 'Z') {
                char[] charArray = string.toCharArray();
                while (i < length) {
                    char c = charArray[i];
                    if (c >= 'A' && c <= 'Z') {
                        // Flipping bit 0x20 turns an uppercase ASCII letter into its lowercase
                        // form; the range test guards every other character.
                        charArray[i] = (char) (c ^ ' ');
                    }
                    i++;
                }
                return String.valueOf(charArray);
            }
            i++;
        }
        return string;
    }

    /**
     * Mirrors toLowerAscii for 'a'..'z', returning the input itself when nothing needs
     * upper-casing.
     */
    public static String toUpperAscii(String string) {
        int length = string.length();
        int i = 0;
        while (i < length) {
            char charAt = string.charAt(i);
            if (charAt >= 'a' && charAt <= 'z') {
                char[] charArray = string.toCharArray();
                while (i < length) {
                    char c = charArray[i];
                    if (c >= 'a' && c <= 'z') {
                        charArray[i] = (char) (c ^ ' ');
                    }
                    i++;
                }
                return String.valueOf(charArray);
            }
            i++;
        }
        return string;
    }

    /**
     * Shifts a 16-byte block left by one bit across byte boundaries. If the input's top bit was
     * set, 135 is XORed into the last byte. Any other length throws.
     */
    public static byte[] generateCmacSubkey(byte[] value) {
        if (value.length != 16) {
            throw new IllegalArgumentException("value must be a block.");
        }
        byte[] bArr = new byte[16];
        for (int i = 0; i < 16; i++) {
            // Each output byte takes its own low seven bits shifted up, then receives the top bit
            // of the next input byte as its new lowest bit; the last byte has no next byte.
            byte b = (byte) ((value[i] << 1) & 254);
            bArr[i] = b;
            if (i < 15) {
                bArr[i] = (byte) ((((value[i + 1] >> 7) & 1) & 255) | b);
            }
        }
        // The bit shifted out of value[0] is not lost. It selects 135 or 0 to XOR into the last
        // byte, so a block starting 0x80 gets 0x87 folded into byte 15.
        bArr[15] = (byte) (((((value[0] >> 7) & 1) * 135) & 255) ^ bArr[15]);
        return bArr;
    }

    /**
     * UTF-8 continuation bytes 0x80..0xBF are -128..-65 as signed Java bytes, so every other
     * value, including ASCII and lead bytes, counts as a start.
     */
    public static boolean isUtf8CharStart(byte b) {
        return b > -65;
    }

    /**
     * Saturates at the int range instead of wrapping, and rejects NaN. Halves round upward, so 2.5
     * gives 3 and -2.5 gives -2.
     */
    public static int roundDoubleToInt(double d) {
        if (Double.isNaN(d)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Values just above Integer.MAX_VALUE would otherwise round to a long that overflows the
        // int cast, so they are clamped first.
        if (d > 2.147483647E09) {
            return Integer.MAX_VALUE;
        }
        if (d < -2.147483648E09) {
            return Integer.MIN_VALUE;
        }
        return (int) Math.round(d);
    }

    /**
     * Returns the 33-bit base of a transport packet's clock reference for the given PID, or
     * -9223372036854775807 (Long.MIN_VALUE + 1) whenever the packet cannot supply one.
     */
    public static long readPcrFromPacket(x packet, int startOfPacket, int pcrPid) {
        packet.G(startOfPacket);
        // Fewer than 5 available bytes cannot hold the 4-byte header plus an adaptation length, so
        // the packet is rejected.
        if (packet.a() < 5) {
            return -9223372036854775807L;
        }
        int packetHeader = packet.g();
        // A set 0x800000 bit in the header word rejects the packet outright.
        if ((0x800000 & packetHeader) != 0) {
            return -9223372036854775807L;
        }
        // Bits 8..20 of the header word form the 13-bit PID, and only packets whose PID equals
        // pcrPid are read.
        if ((0x1fff00 & packetHeader) >> 8 != pcrPid) {
            return -9223372036854775807L;
        }
        // Adaptation field present, long enough and carrying the PCR flag.
        if ((packetHeader & 0x20) != 0 && packet.u() >= 7 && packet.a() >= 7 && (packet.u() & 0x10) == 16) {
            // The && chain in the preceding test short-circuits, so the two packet.u() calls run
            // only after the earlier tests pass.
            byte[] pcrBytes = new byte[6];
            packet.e(pcrBytes, 0, 6);
            // The first 33 bits of the 6 bytes are assembled as 8+8+8+8+1 bits. For bytes 00 00 00
            // 01 80, this gives (1 << 1) | (0x80 >> 7) = 3; the remaining 15 bits are ignored.
            return (pcrBytes[0] & 0xffL) << 25 | (pcrBytes[1] & 0xffL) << 17 | (pcrBytes[2] & 0xffL) << 9
                    | (pcrBytes[3] & 0xffL) << 1 | (pcrBytes[4] & 0xffL) >> 7;
        }
        return -9223372036854775807L;
    }

    /**
     * Builds a new t0_2 whose entries carry a fresh u1_2 context. The input's list is read but not
     * modified, and fields a, b, c, e and f are reused as they are.
     */
    public static final t0_2 applyPresentedOfferingContext(t0_2 offeringData, String str, w0_2 priceOverride) {
        ArrayList arrayList = offeringData.d;
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        int size = arrayList.size();
        int index = 0;
        while (index < size) {
            Object element = arrayList.get(index);
            index++;
            c1_2 offeringEntry = (c1_2) element;
            u1_2 offeringContext = offeringEntry.d;
            // A null str keeps each entry's existing placement, while a non-null one overrides the
            // placement for every entry.
            String placement = str == null ? offeringContext.b : str;
            // A non-null priceOverride replaces the pricing of every entry with a t1_2 built from
            // its two fields; otherwise the entry's own pricing is kept.
            t1_2 offeringPricing = priceOverride != null ? new t1_2(priceOverride.a, priceOverride.b) : offeringContext.c;
            String offeringIdentifier = offeringContext.a;
            u1_2 newContext = new u1_2(offeringIdentifier, placement, offeringPricing);
            // The rebuilt context is passed to the entry's c.j, and its result becomes the third
            // field of the new entry; the other entry fields are carried over.
            i0_2 product = offeringEntry.c.j(newContext);
            arrayList2.add(new c1_2(offeringEntry.a, offeringEntry.b, product, newContext, offeringEntry.e));
        }
        return new t0_2(offeringData.a, offeringData.b, offeringData.c, arrayList2, offeringData.e, offeringData.f);
    }

    /**
     * Fails fast with the actual encoder class in the message when this serializer is used outside
     * the JSON format.
     */
    public static final void requireJsonEncoder(Encoder encoder) {
        if (!(encoder instanceof JsonEncoder)) {
            throw new IllegalStateException("This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got "
                    + Reflection.getOrCreateKotlinClass(encoder.getClass()));
        }
    }

    /**
     * Only the first len slots are checked, and len must not exceed the array length. The
     * exception message is built from the first null index found.
     */
    public static void checkElementsNotNull(int len, Object[] e) {
        for (int i = 0; i < len; i++) {
            if (e[i] == null) {
                throw new NullPointerException(HashCombiner.concatInt(i, "at index "));
            }
        }
    }

    /**
     * Returns true only when the leading chunk id is one of the two accepted values and the
     * following 4-byte form type matches. Any other form type is logged and rejected.
     */
    public static boolean isWavHeader(m_2 extractorInput) {
        x scratch = new x(8);
        // The chunk id comes from the header that e_2.a produces using the 8-byte scratch buffer.
        int chunkId = e_2.a(extractorInput, scratch).a;
        // "RIFF" or "RF64"
        if (chunkId != 1380533830 && chunkId != 1380333108) {
            return false;
        }
        // The form type is read back as an int from the start of the scratch array after
        // extractorInput.q is called with offset 0 and length 4.
        extractorInput.q(scratch.a, 0, 4);
        scratch.G(0);
        int formType = scratch.g();
        // "WAVE"
        if (formType != 1463899717) {
            androidx.media3.common.util.Log.w("WavHeaderReader", "Unsupported form type: " + formType);
            return false;
        }
        return true;
    }

    /**
     * Serializers that already accept null are returned unchanged, which avoids wrapping a
     * NullableSerializer twice.
     */
    public static final KSerializer ensureNullable(KSerializer serializer) {
        return serializer.getDescriptor().isNullable() ? serializer : new NullableSerializer(serializer);
    }

    /**
     * Returns the decoder cast to JsonDecoder, or throws with the actual decoder class when the
     * format is not JSON.
     */
    public static final JsonDecoder requireJsonDecoder(Decoder decoder) {
        if (decoder instanceof JsonDecoder) {
            return (JsonDecoder) decoder;
        }
        throw new IllegalStateException("This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got "
                + Reflection.getOrCreateKotlinClass(decoder.getClass()));
    }

    /**
     * Math.round(float) already saturates at the int bounds, so only NaN needs explicit rejection.
     */
    public static int roundFloatToInt(float f) {
        if (!Float.isNaN(f)) {
            return Math.round(f);
        }
        throw new IllegalArgumentException("Cannot round NaN value.");
    }

    /**
     * Flattens subscription info into an ordered map. Each date appears twice, as epoch
     * milliseconds and as text formatted by u8.d_2.a, and enum fields appear by their name().
     */
    public static final Map subscriptionInfoToMap(d0_2 info) {
        Date billingIssueDate = info.m;
        Date unsubscribeDate = info.l;
        Pair identifier = new Pair("identifier", info.a);
        Pair isActive = new Pair("isActive", info.b);
        Pair willRenew = new Pair("willRenew", info.c);
        Pair periodType = new Pair("periodType", info.d.name());
        Date latestPurchaseDate = info.e;
        kotlin.Lazy dateFormatter = u8.d_2.a;
        // info.e and info.f are dereferenced directly, so the latest and original purchase dates
        // must be non-null.
        Pair latestPurchaseDateMillis = new Pair("latestPurchaseDateMillis", latestPurchaseDate.getTime());
        Pair latestPurchaseDateString = new Pair("latestPurchaseDate", u8.d_2.a(latestPurchaseDate));
        Date originalPurchaseDate = info.f;
        Pair originalPurchaseDateMillis = new Pair("originalPurchaseDateMillis", originalPurchaseDate.getTime());
        Pair originalPurchaseDateString = new Pair("originalPurchaseDate", u8.d_2.a(originalPurchaseDate));
        Date expirationDate = info.g;
        // Expiration, unsubscribe and billing-issue dates are optional: when absent, both the
        // millis key and the text key are still present but map to null.
        Long expirationMillis = expirationDate != null ? Long.valueOf(expirationDate.getTime()) : null;
        Pair expirationDateMillis = new Pair("expirationDateMillis", expirationMillis);
        String expirationFormatted = expirationDate != null ? u8.d_2.a(expirationDate) : null;
        Pair expirationDateString = new Pair("expirationDate", expirationFormatted);
        Pair store = new Pair("store", info.h.name());
        Pair productIdentifier = new Pair("productIdentifier", info.i_2);
        Pair productPlanIdentifier = new Pair("productPlanIdentifier", info.j);
        Pair isSandbox = new Pair("isSandbox", info.k);
        String unsubscribeFormatted = unsubscribeDate != null ? u8.d_2.a(unsubscribeDate) : null;
        Pair unsubscribeDetectedAt = new Pair("unsubscribeDetectedAt", unsubscribeFormatted);
        Long unsubscribeMillis = unsubscribeDate != null ? Long.valueOf(unsubscribeDate.getTime()) : null;
        Pair unsubscribeDetectedAtMillis = new Pair("unsubscribeDetectedAtMillis", unsubscribeMillis);
        String billingIssueFormatted = billingIssueDate != null ? u8.d_2.a(billingIssueDate) : null;
        Pair billingIssueDetectedAt = new Pair("billingIssueDetectedAt", billingIssueFormatted);
        Long billingIssueMillis = billingIssueDate != null ? Long.valueOf(billingIssueDate.getTime()) : null;
        Pair billingIssueDetectedAtMillis = new Pair("billingIssueDetectedAtMillis", billingIssueMillis);
        Pair ownershipType = new Pair("ownershipType", info.n.name());
        Pair verification = new Pair("verification", info.p.name());
        // The order of this array fixes the iteration order of the returned map, because Kotlin's
        // vararg mapOf preserves insertion order.
        Pair[] pairs = new Pair[] {
                identifier, isActive, willRenew, periodType, latestPurchaseDateMillis, latestPurchaseDateString,
                originalPurchaseDateMillis, originalPurchaseDateString, expirationDateMillis, expirationDateString,
                store, productIdentifier, productPlanIdentifier, isSandbox, unsubscribeDetectedAt,
                unsubscribeDetectedAtMillis, billingIssueDetectedAt, billingIssueDetectedAtMillis, ownershipType,
                verification
        };
        return MapsKt.mapOf(pairs);
    }

    /**
     * Parses a little-endian container made of an 8-byte header followed by elements. Each element
     * has a 32-byte header and a payload aligned to 8 bytes. The first element is required and is
     * returned separately from the rest; any structural fault throws k0_2 with code 0.
     */
    public static j0_2 parseRcContainer(byte[] input) {
        // Read-only views keep the caller's array safe from writes, and because the slice starts
        // at index 0, buffer positions equal offsets into input.
        ByteBuffer readOnlyBuffer = ByteBuffer.wrap(input).asReadOnlyBuffer();
        ByteBuffer order = readOnlyBuffer.slice().asReadOnlyBuffer().order(ByteOrder.LITTLE_ENDIAN);
        if (order.remaining() < 8) {
            throw new k0_2("Buffer too small for header: need at least 8 bytes, got " + order.remaining() + ".", 0);
        }
        // The first two bytes must be ASCII 'R' and 'C'. If the first byte fails, the second is
        // never read.
        if (order.get() != 82 || order.get() != 67) {
            throw new k0_2("Invalid magic bytes. Expected ASCII \"RC\".", 0);
        }
        // Bytes are masked with 0xff so that versions above 127 are reported as positive numbers
        // in the message.
        int version = order.get() & 0xff;
        if (version != 1) {
            throw new k0_2(HashCombiner.wrapInt(version, "Unsupported version ", ". Expected 1."), 0);
        }
        // Unknown flag bits are tolerated: they are logged at WARN, when the shared level allows
        // it, and otherwise ignored.
        int flags = order.get() & 0xff;
        if (flags != 0) {
            CharsKt.checkRadix(16);
            String hexString = Integer.toString(flags, 16);
            r0_2 logLevel = r0_2.WARN;
            p0_2 logger = f0_2.a_5;
            if (n_2.a.compareTo(logLevel) <= 0) {
                logger.e(HashCombiner.appendLevel(logLevel, new StringBuilder("[Purchases] - ")),
                        "RC Container header flags non-zero (0x" + hexString + "); ignoring unknown flags.");
            }
        }
        // The last 4 header bytes are skipped unread, which puts the first element at offset 8.
        order.position(order.position() + 4);
        ArrayList arrayList = new ArrayList();
        while (order.hasRemaining()) {
            // Any leftover shorter than 32 bytes is treated as a truncated element rather than
            // ignored.
            if (order.remaining() < 32) {
                throw new k0_2("Truncated element header: need 32 bytes, got " + order.remaining() + ".", 0);
            }
            byte[] headerBytes = new byte[24];
            order.get(headerBytes);
            // The size field is read as an unsigned 32-bit value, so a high bit cannot make it
            // negative.
            long elementSize = order.getInt() & 0xffffffffL;
            // The low byte of the next word is the element type; the upper 24 bits are reserved
            // and, like header flags, are only logged when set.
            long rawTypeWord = order.getInt();
            int typeId = (int) (0xffL & rawTypeWord);
            long reservedBits = rawTypeWord & 0xffffff00L;
            if (reservedBits != 0L) {
                r0_2 logLevel = r0_2.WARN;
                p0_2 logger = f0_2.a_5;
                if (n_2.a.compareTo(logLevel) <= 0) {
                    String prefix = HashCombiner.appendLevel(logLevel, new StringBuilder("[Purchases] - "));
                    CharsKt.checkRadix(16);
                    String hexString = Long.toString(reservedBits, 16);
                    logger.e(prefix, "RC element reserved bits non-zero (0x" + hexString + "); ignoring unknown reserved bits.");
                }
            }
            // The declared payload must fit in what remains. This also ensures that the later int
            // cast cannot overflow.
            if (elementSize < 0L || elementSize > order.remaining()) {
                throw new k0_2("Declared element size " + elementSize + " exceeds remaining " + order.remaining() + " bytes.", 0);
            }
            // The payload view covers exactly elementSize bytes from the current position, and the
            // main buffer then jumps past it.
            int elementEnd = order.position() + (int) elementSize;
            ByteBuffer duplicate = order.duplicate();
            duplicate.limit(elementEnd);
            ByteBuffer payloadView = duplicate.slice().asReadOnlyBuffer();
            order.position(elementEnd);
            // Elements are padded to 8-byte boundaries.
            int bytesToBoundary = order.position() % 8;
            if (bytesToBoundary != 0) {
                // Worked case: header 8 + element header 32 gives position 40; a 5-byte payload
                // ends at 45, 45 % 8 = 5, so 3 padding bytes move to 48. Padding cut short at the
                // end of the input is accepted by jumping to the limit.
                int padding = 8 - bytesToBoundary;
                if (padding > order.remaining()) {
                    order.position(order.limit());
                } else {
                    order.position(order.position() + padding);
                }
            }
            // The 24 leading header bytes, the payload view and the type id are kept together for
            // each element.
            arrayList.add(new b8.o0_2(headerBytes, payloadView, typeId));
        }
        // A container with a valid header but no elements is rejected.
        if (arrayList.isEmpty()) {
            throw new k0_2("Missing config element (element 0).", 0);
        }
        // Element 0 supplies the config data through its a(), and every later element becomes an
        // add-on.
        byte[] configHeaderData = ((b8.o0_2) CollectionsKt.first(arrayList)).a();
        int addonCount = arrayList.size() - 1;
        List addonElements;
        // Zero add-ons give the shared empty list, one gives a singleton, and more are copied in
        // order from index 1.
        if (addonCount <= 0) {
            addonElements = EmptyList.INSTANCE;
        } else {
            int index = 1;
            if (addonCount == 1) {
                addonElements = CollectionsKt.listOf(CollectionsKt.last(arrayList));
            } else {
                ArrayList remaining = new ArrayList(addonCount);
                int size = arrayList.size();
                for (; index < size; index++) {
                    remaining.add(arrayList.get(index));
                }
                addonElements = remaining;
            }
        }
        return new j0_2(configHeaderData, addonElements);
    }

    /**
     * Reads chunk headers until one has the wanted id, skipping every other chunk. The loop ends
     * only on a match or on an exception from reading or skipping.
     */
    public static e_2 findWavChunk(int id, m_2 inputStream, x chunkHeaderBuffer) throws o0_2 {
        e_2 chunkHeader = e_2.a(inputStream, chunkHeaderBuffer);
        while (true) {
            int chunkId = chunkHeader.a;
            if (chunkId == id) {
                return chunkHeader;
            }
            HashCombiner.logIgnoredChunk(chunkId, "Ignoring unknown WAV chunk: ", "WavHeaderReader");
            long chunkSize = chunkHeader.b;
            // The skip covers the 8 header bytes plus the body, plus one pad byte when the size is
            // odd. A size of 5 skips 14 bytes, and a size of 6 also skips 14.
            long skipAmount = chunkSize + 8;
            // Chunks are padded to an even size.
            if (chunkSize % 2 != 0) {
                skipAmount = 8 + chunkSize + 1;
            }
            // The skip call takes an int, so chunks whose skip would exceed Integer.MAX_VALUE are
            // refused.
            if (skipAmount > Integer.MAX_VALUE) {
                throw o0_2.c("Chunk is too large (~2GB+) to skip; id: " + chunkId);
            }
            inputStream.i((int) skipAmount);
            chunkHeader = e_2.a(inputStream, chunkHeaderBuffer);
        }
    }

    /**
     * Builds a map serializer from the given key and value serializers.
     */
    public static final LinkedHashMapSerializer createMapSerializer(KSerializer keySerializer, KSerializer valueSerializer) {
        return new LinkedHashMapSerializer(keySerializer, valueSerializer);
    }

    /**
     * Decodes a list of mesh blocks from a stream, returning null on any invalid or unsupported
     * structure rather than a partial result.
     */
    public static ArrayList parseFloatVectorBlocks(x stream) {
        x payload = stream;
        // The first u() value must be 0; H(7) is then called before the 4-byte type tag is read.
        if (stream.u() != 0) {
            return null;
        }
        stream.H(7);
        int magic = stream.g();
        // "dfl8": deflate-compressed payload, "raw ": uncompressed payload
        if (magic == 1684433976) {
            payload = new x();
            // A raw-deflate inflater (nowrap = true) expects no zlib header or checksum, and its
            // output becomes the payload to parse.
            Inflater inflater = new Inflater(true);
            try {
                if (!c1.f0_2.H(stream, payload, inflater)) {
                    return null;
                }
            } finally {
                // end() releases the inflater's native memory on every path, including a failed
                // inflate.
                inflater.end();
            }
        } else if (magic != 1918990112) {
            return null;
        }
        ArrayList blocks = new ArrayList();
        // Blocks are walked from payload.b up to payload.c. Each starts with a size, counted from
        // the block's first byte, and a type tag.
        int position = payload.b;
        int limit = payload.c;
        int blockEnd;
        for (; position < limit; position = blockEnd) {
            blockEnd = payload.g() + position;
            // A size that does not move forward or that overruns the limit aborts the whole parse;
            // this also stops an infinite loop on a zero size.
            if (blockEnd <= position || blockEnd > limit) {
                return null;
            }
            // "mesh"
            if (payload.g() == 1835365224) {
                // The value table is capped at 10,000 floats, and each float is stored as its raw
                // int bits.
                int vertexCount = payload.g();
                v1.e_2 vectorBlock = null;
                if (vertexCount <= 10000) {
                    float[] vertices = new float[vertexCount];
                    for (int i = 0; i < vertexCount; i++) {
                        vertices[i] = Float.intBitsToFloat(payload.g());
                    }
                    int coordinateCount = payload.g();
                    if (coordinateCount <= 32000) {
                        double log2 = Math.log(2.0);
                        // The index width is ceil(log2(2 × count)), leaving room for the zigzag
                        // sign bit. For example, 100 values give ceil(log2 200) = 8 bits.
                        int vertexIndexBits = (int) Math.ceil(Math.log(vertexCount * 2.0) / log2);
                        byte[] data = payload.a;
                        w_2 bits = new w_2(data.length, data);
                        // The bit reader starts at the byte offset payload.b, expressed in bits.
                        bits.q(payload.b * 8);
                        float[] coordinates = new float[coordinateCount * 5];
                        // Each of the 5 components in a coordinate has its own running index, so
                        // deltas are taken per component.
                        int[] previousIndices = new int[5];
                        int coordinateOffset = 0;
                        boolean valid = true;
                        readCoordinates:
                        for (int i = 0; i < coordinateCount; i++) {
                            for (int component = 0; component < 5; component++) {
                                int encoded = bits.i(vertexIndexBits);
                                // Zigzag-decoded delta from the previous index.
                                int vertexIndex = (encoded >> 1 ^ -(encoded & 1)) + previousIndices[component];
                                if (vertexIndex >= vertexCount || vertexIndex < 0) {
                                    valid = false;
                                    break readCoordinates;
                                }
                                coordinates[coordinateOffset] = vertices[vertexIndex];
                                previousIndices[component] = vertexIndex;
                                coordinateOffset++;
                            }
                        }
                        if (valid) {
                            // Rounds the bit position up to the next byte boundary, so bit 13
                            // becomes 16 before the 32-bit sub-block count is read.
                            bits.q(bits.g() + 7 & ~7);
                            int subBlockCount = bits.i(32);
                            l.r0_2[] subBlocks = new l.r0_2[subBlockCount];
                            readSubBlocks:
                            for (int s = 0; s < subBlockCount; s++) {
                                int textureId = bits.i(8);
                                int mode = bits.i(8);
                                int indexCount = bits.i(32);
                                // Each sub-block holds an 8-bit texture id, an 8-bit mode and an
                                // index count capped at 128,000 before any arrays are allocated.
                                if (indexCount > 128000) {
                                    valid = false;
                                    break;
                                }
                                // The index width here depends on the coordinate count, just as
                                // the value index width depends on the value count.
                                int coordinateIndexBits = (int) Math.ceil(Math.log(coordinateCount * 2.0) / log2);
                                float[] positions = new float[indexCount * 3];
                                float[] textureCoords = new float[indexCount * 2];
                                int coordinateIndex = 0;
                                for (int v = 0; v < indexCount; v++) {
                                    int encoded = bits.i(coordinateIndexBits);
                                    // One running index is shared across all of a sub-block's
                                    // entries, and each entry adds a zigzag delta to it.
                                    coordinateIndex = (encoded >> 1 ^ -(encoded & 1)) + coordinateIndex;
                                    if (coordinateIndex < 0 || coordinateIndex >= coordinateCount) {
                                        valid = false;
                                        break readSubBlocks;
                                    }
                                    // Each selected 5-float coordinate is split into three
                                    // position floats and two texture floats.
                                    int positionOffset = v * 3;
                                    int source = coordinateIndex * 5;
                                    positions[positionOffset] = coordinates[source];
                                    positions[positionOffset + 1] = coordinates[source + 1];
                                    positions[positionOffset + 2] = coordinates[source + 2];
                                    int textureOffset = v * 2;
                                    textureCoords[textureOffset] = coordinates[source + 3];
                                    textureCoords[textureOffset + 1] = coordinates[source + 4];
                                }
                                subBlocks[s] = new l.r0_2(textureId, positions, textureCoords, mode);
                            }
                            // A block is built only when every coordinate and sub-block decoded;
                            // otherwise vectorBlock stays null and the method returns null.
                            if (valid) {
                                vectorBlock = new v1.e_2(subBlocks);
                            }
                        }
                    }
                }
                if (vectorBlock == null) {
                    return null;
                }
                blocks.add(vectorBlock);
            }
            // Parsing resumes at blockEnd whatever the bit reader consumed, so block types other
            // than the one decoded are skipped whole.
            payload.G(blockEnd);
        }
        return blocks;
    }

    /**
     * The first string must be as long as the second or one character longer. For example, "ace"
     * and "bd" interleave to "abcde"; any other length relation throws.
     */
    public static String interleaveStrings(String str, String str2) {
        int length = str.length();
        int length2 = str2.length();
        int difference = length - length2;
        if (difference >= 0 && difference <= 1) {
            StringBuilder sb = new StringBuilder(str.length() + length2);
            for (int i = 0; i < str.length(); i++) {
                sb.append(str.charAt(i));
                if (str2.length() > i) {
                    sb.append(str2.charAt(i));
                }
            }
            return sb.toString();
        }
        throw new IllegalArgumentException("Invalid input received");
    }

    /**
     * Returns the entry total and the number of entries for which timedList.b(i, now) is true. One
     * elapsedRealtime reading is used for all entries.
     */
    public static InstallmentPlan countActive(r_2 timedList) {
        long nowMs = SystemClock.elapsedRealtime();
        int numEntries = timedList.length();
        int activeCount = 0;
        for (int i = 0; i < numEntries; i++) {
            if (timedList.b(i, nowMs)) {
                activeCount++;
            }
        }
        return new InstallmentPlan(numEntries, activeCount);
    }

    /**
     * Converts a platform route into a descriptor. A non-null route still yields null unless its
     * extras carry all three mediarouter keys checked below.
     */
    public static h_2 toRouteDescriptor(MediaRoute2Info routeInfo) {
        if (routeInfo != null) {
            g_2 routeDescriptor = new g_2(routeInfo.getId(), routeInfo.getName().toString());
            int connectionState = routeInfo.getConnectionState();
            // All fields are written into the Bundle held by the builder, so later puts with the
            // same key overwrite earlier ones.
            Bundle bundle = routeDescriptor.a;
            bundle.putInt("connectionState", connectionState);
            bundle.putInt("volumeHandling", routeInfo.getVolumeHandling());
            bundle.putInt("volumeMax", routeInfo.getVolumeMax());
            bundle.putInt("volume", routeInfo.getVolume());
            Bundle extras = routeInfo.getExtras();
            // Extras are copied into a new Bundle, a shallow copy, so the descriptor does not
            // share the route's own Bundle object.
            if (extras == null) {
                bundle.putBundle("extras", null);
            } else {
                bundle.putBundle("extras", new Bundle(extras));
            }
            bundle.putBoolean("enabled", true);
            bundle.putBoolean("canDisconnect", false);
            int extractDeviceType;
            // Deduplication ids and the route type are read only on API 34 and later; earlier
            // releases always start with type 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                Set<String> deduplicationIds = a0_2.b(routeInfo);
                bundle.putStringArrayList("deduplicationIds", new ArrayList<>(deduplicationIds));
                int type = a0_2.c(routeInfo);
                // The mapping is 2000 to 1000, 1001..1002 to 1..2, and 1003..1009 to 4..10, with 3
                // never produced. Any other type maps to 0.
                if (type == 2000) {
                    extractDeviceType = 1000;
                } else {
                    switch (type) {
                        case 1001:
                            extractDeviceType = 1;
                            break;
                        case 1002:
                            extractDeviceType = 2;
                            break;
                        case 1003:
                            extractDeviceType = 4;
                            break;
                        case 1004:
                            extractDeviceType = 5;
                            break;
                        case 1005:
                            extractDeviceType = 6;
                            break;
                        case 1006:
                            extractDeviceType = 7;
                            break;
                        case 1007:
                            extractDeviceType = 8;
                            break;
                        case 1008:
                            extractDeviceType = 9;
                            break;
                        case 1009:
                            extractDeviceType = 10;
                            break;
                        default:
                            extractDeviceType = 0;
                            break;
                    }
                }
            } else {
                extractDeviceType = 0;
            }
            CharSequence description = routeInfo.getDescription();
            if (description != null) {
                bundle.putString("status", description.toString());
            }
            Uri iconUri = routeInfo.getIconUri();
            if (iconUri != null) {
                bundle.putString("iconUri", iconUri.toString());
            }
            Bundle routeExtras = routeInfo.getExtras();
            // All three keys must be present for a descriptor to be built; if any is missing,
            // execution falls through to the null return.
            if (routeExtras != null && routeExtras.containsKey("androidx.mediarouter.media.KEY_EXTRAS")
                    && routeExtras.containsKey("androidx.mediarouter.media.KEY_DEVICE_TYPE")
                    && routeExtras.containsKey("androidx.mediarouter.media.KEY_CONTROL_FILTERS")) {
                // The nested extras replace the copy stored earlier, so the descriptor ends up
                // with the inner Bundle rather than the outer one.
                Bundle innerExtras = routeExtras.getBundle("androidx.mediarouter.media.KEY_EXTRAS");
                if (innerExtras == null) {
                    bundle.putBundle("extras", null);
                } else {
                    bundle.putBundle("extras", new Bundle(innerExtras));
                }
                // A nonzero mapped type wins. Only a 0 falls back to the device type stored in the
                // extras, which itself defaults to 0.
                bundle.putInt("deviceType", extractDeviceType == 0
                        ? routeExtras.getInt("androidx.mediarouter.media.KEY_DEVICE_TYPE", 0) : extractDeviceType);
                // The playback type defaults to 1 when the key is absent.
                bundle.putInt("playbackType", routeExtras.getInt("androidx.mediarouter.media.KEY_PLAYBACK_TYPE", 1));
                ArrayList controlFilters = routeExtras.getParcelableArrayList("androidx.mediarouter.media.KEY_CONTROL_FILTERS");
                if (controlFilters != null) {
                    routeDescriptor.a(controlFilters);
                }
                // The control filters, when present, are handed to routeDescriptor.a before b()
                // builds the result.
                return routeDescriptor.b();
            }
        }
        return null;
    }

    /**
     * Locates a metadata list inside a table-directory layout and returns a b_2 positioned on it.
     * Every failure path throws IOException.
     */
    public static b_2 readMetadataTable(MappedByteBuffer buffer) throws IOException {
        // A duplicate gives independent position and byte order, so the caller's buffer state is
        // left untouched.
        ByteBuffer src = buffer.duplicate();
        src.order(ByteOrder.BIG_ENDIAN);
        // Skips 4 bytes and then reads an unsigned 16-bit table count; more than 100 tables is
        // treated as corrupt.
        src.position(src.position() + 4);
        int tableCount = src.getShort() & 0xffff;
        if (tableCount > 100) {
            throw new IOException("Cannot read metadata.");
        }
        // Skips the remaining 6 directory-header bytes. Each record that follows is 16 bytes: tag,
        // 4 skipped, 32-bit offset, 4 skipped.
        src.position(src.position() + 6);
        int listIndex = 0;
        int tableIndex = 0;
        long metaOffset;
        while (true) {
            if (tableIndex >= tableCount) {
                metaOffset = -1L;
                break;
            }
            // Records are read in order, and the first one whose tag matches stops the scan; if
            // none matches, metaOffset becomes -1.
            int tag = src.getInt();
            src.position(src.position() + 4);
            metaOffset = src.getInt() & 0xffffffffL;
            src.position(src.position() + 4);
            // "meta" table
            if (1835365473 == tag) {
                break;
            }
            tableIndex++;
        }
        if (metaOffset != -1L) {
            // Moving by the difference sets the position to metaOffset, so the offset counts from
            // the buffer's start.
            int skip = (int) (metaOffset - src.position());
            src.position(src.position() + skip);
            // Skips 12 bytes of the table header before the unsigned list count; each list entry
            // that follows is 12 bytes: tag, offset, one ignored int.
            src.position(src.position() + 12);
            long listCount = src.getInt() & 0xffffffffL;
            while (listIndex < listCount) {
                int tag = src.getInt();
                long offset = src.getInt() & 0xffffffffL;
                src.getInt();
                // "Emji" or "emji" data list
                if (1164798569 != tag && 1701669481 != tag) {
                    listIndex++;
                    continue;
                }
                // List offsets are relative to the table start, so the table offset is added back
                // in.
                src.position((int) (offset + metaOffset));
                b_2 boxTable = new b_2();
                // From here the data is read little-endian, unlike the big-endian directory.
                src.order(ByteOrder.LITTLE_ENDIAN);
                // getInt with an index reads without moving the position: the root offset is added
                // to the current position to find the box start.
                int rootOffset = src.getInt(src.position());
                int boxStart = src.position() + rootOffset;
                boxTable.d = src;
                boxTable.a = boxStart;
                // The box start minus the int stored there gives the start of the lookup area. The
                // short read from that point is stored in c, the box start in a, and the buffer in
                // d.
                int vtableStart = boxTable.b = boxStart - src.getInt(boxStart);
                boxTable.c = ((ByteBuffer) boxTable.d).getShort(vtableStart);
                return boxTable;
            }
        }
        throw new IOException("Cannot read metadata.");
    }

    /**
     * Reads an id, whose marker bit is kept, followed by a size, whose marker bit is stripped.
     * Returns null if either number is missing or truncated.
     */
    public static EbmlElementHeader readElementHeader(int offset, byte[] bytes) {
        // Keeping the marker makes the id equal to its raw bytes, which is why ids elsewhere
        // compare against full values.
        Pair id = readVint(offset, true, bytes);
        if (id != null) {
            Number idWidth = (Number) id.getSecond();
            // The size starts right after the id's bytes, at offset plus the id width.
            Pair size = readVint(idWidth.intValue() + offset, false, bytes);
            if (size != null) {
                Number sizeValue = (Number) size.getFirst();
                Number sizeWidth = (Number) size.getSecond();
                // A size with all value bits set means "unknown size".
                boolean unknownSize = sizeValue.longValue() == (1L << sizeWidth.intValue() * 7) - 1L;
                EbmlElementHeader header = new EbmlElementHeader();
                header.id = ((Number) id.getFirst()).longValue();
                header.size = unknownSize ? -1L : sizeValue.longValue();
                // headerLength is the byte count before the payload. For bytes A3 85, the id is
                // 0xA3, the size is 5 and headerLength is 2.
                header.headerLength = sizeWidth.intValue() + idWidth.intValue();
                return header;
            }
        }
        return null;
    }

    /**
     * Packs length bytes as an unsigned big-endian number: {0x01, 0x02} gives 258, and length 0
     * gives 0. Beyond 8 bytes, the high bytes shift out.
     */
    public static long readBigEndianLong(byte[] bytes, int offset, int length) {
        long value = 0;
        for (int i = 0; i < length; i++) {
            value = (value << 8) | (bytes[offset + i] & 255);
        }
        return value;
    }

    /**
     * Obtains the WebView provider's class loader and calls a static factory method from it
     * through reflection, returning the resulting InvocationHandler.
     */
    public static InvocationHandler createWebViewProviderFactory() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        ClassLoader webViewClassLoader;
        // API 28 and later expose the WebView class loader publicly; older releases reach the
        // provider factory through the hidden static getFactory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            webViewClassLoader = WebView.getWebViewClassLoader();
        } else {
            Object factory;
            try {
                // On older releases, any reflection failure is rethrown unchecked rather than
                // declared.
                Method getFactory = WebView.class.getDeclaredMethod("getFactory", null);
                getFactory.setAccessible(true);
                factory = getFactory.invoke(null, null);
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            webViewClassLoader = factory.getClass().getClassLoader();
        }
        // The class is loaded without running its static initializers (initialize = false), and
        // then its static no-argument method is invoked.
        return (InvocationHandler) Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false,
                webViewClassLoader).getDeclaredMethod("createWebViewProviderFactory", null).invoke(null, null);
    }

    /**
     * Collects the times of cue points that reference the given track, as sorted distinct values
     * each scaled by timecodeScale / 1000.
     */
    public static long[] extractCueTimes(byte[] bytes, long trackNumber, long timecodeScale) {
        Long[] initial = new Long[0];
        // A TreeSet keeps the times sorted and drops duplicates, so two cues at the same time
        // contribute a single value.
        TreeSet<Long> cueTimes = new TreeSet<>();
        ArraysKt.toCollection(initial, cueTimes);
        long elementSize;
        int dataStart;
        // The top-level walk stops at the first unreadable header, unknown size or overrun, and
        // returns whatever was collected so far.
        for (int offset = 0; offset < bytes.length; offset = dataStart + (int) elementSize) {
            EbmlElementHeader header = readElementHeader(offset, bytes);
            if (header == null) {
                break;
            }
            elementSize = header.size;
            dataStart = offset + header.headerLength;
            if (elementSize < 0L || dataStart + elementSize > bytes.length) {
                break;
            }
            // CuePoint
            if (header.id == 187L) {
                // Children are scanned only up to cuePointEnd, and a child overrunning the cue
                // point ends that cue's scan.
                int cuePointEnd = (int) elementSize + dataStart;
                boolean trackMatches = false;
                Long cueTime = null;
                long childSize;
                int childDataStart;
                for (int childOffset = dataStart; childOffset < cuePointEnd; childOffset = childDataStart + (int) childSize) {
                    EbmlElementHeader child = readElementHeader(childOffset, bytes);
                    if (child == null) {
                        break;
                    }
                    childSize = child.size;
                    childDataStart = childOffset + child.headerLength;
                    if (childSize < 0L || childDataStart + childSize > cuePointEnd) {
                        break;
                    }
                    long childId = child.id;
                    if (childId == 179L) {
                        // CueTime
                        cueTime = readBigEndianLong(bytes, childDataStart, (int) childSize);
                    } else if (childId == 183L) {
                        // CueTrackPositions: look for a CueTrack matching the requested track.
                        int positionsSize = (int) childSize;
                        // Scans this positions element for the first track child; children of
                        // other types are stepped over.
                        int scan = childDataStart;
                        while (true) {
                            Long track;
                            // The loop always ends on the first track child, so a second track
                            // entry in the same positions element is never examined.
                            if (scan < childDataStart + positionsSize) {
                                EbmlElementHeader positionChild = readElementHeader(scan, bytes);
                                if (positionChild != null) {
                                    long positionChildSize = positionChild.size;
                                    int positionHeaderLength = positionChild.headerLength;
                                    if (positionChildSize < 0L
                                            || scan + positionHeaderLength + positionChildSize > childDataStart + positionsSize) {
                                        break;
                                    }
                                    // Children of other types are skipped by their header plus
                                    // size, staying inside the positions element.
                                    if (positionChild.id != 247L) {
                                        scan += positionHeaderLength + (int) positionChildSize;
                                        continue;
                                    }
                                    track = readBigEndianLong(bytes, scan + positionHeaderLength, (int) positionChildSize);
                                } else {
                                    track = null;
                                }
                            } else {
                                track = null;
                            }
                            // A missing or different track leaves trackMatches unchanged. A later
                            // positions element in the same cue point can still set it.
                            if (track == null || track.longValue() != trackNumber) {
                                break;
                            }
                            trackMatches = true;
                            break;
                        }
                    }
                }
                // A cue point counts only when it had both a time and a matching track, in either
                // order.
                if (trackMatches && cueTime != null) {
                    // Example: with the default scale of 1,000,000, a cue time of 5 becomes 5,000.
                    cueTimes.add(cueTime * timecodeScale / 1000);
                }
            }
        }
        return CollectionsKt.toLongArray(cueTimes);
    }

    /**
     * Returns null for an unknown or overrunning size, or for any malformed child. It returns
     * 1,000,000 when the range is well formed but lacks the scale element.
     */
    public static Long readTimecodeScale(int offset, long size, byte[] bytes) {
        if (size >= 0L && offset + size <= bytes.length) {
            int end = (int) size + offset;
            long childSize;
            int headerLength;
            for (; offset < end; offset += headerLength + (int) childSize) {
                EbmlElementHeader child = readElementHeader(offset, bytes);
                if (child == null) {
                    return null;
                }
                childSize = child.size;
                headerLength = child.headerLength;
                // Each child must end within the parent's range; a child that overruns makes the
                // whole lookup fail rather than be skipped.
                if (childSize < 0L || offset + headerLength + childSize > end) {
                    return null;
                }
                // TimecodeScale
                if (child.id == 2807729L) {
                    return readBigEndianLong(bytes, offset + headerLength, (int) childSize);
                }
            }
            // The default scale is returned when no child in the range carried the element.
            return 1000000L;
        }
        return null;
    }

    /**
     * Finds the first top-level Segment and indexes its leading children. It returns the segment's
     * data start, a map from element id to position taken from seek entries and the Cues element,
     * and the timecode scale.
     */
    public static Metadata parseSegmentIndex(byte[] bytes) {
        int headerLength;
        long elementSize;
        // Top-level elements before the Segment are stepped over; an unknown or overrunning size
        // stops the search with a null result.
        for (int offset = 0; offset < bytes.length; offset += headerLength + (int) elementSize) {
            EbmlElementHeader header = readElementHeader(offset, bytes);
            if (header == null) {
                break;
            }
            headerLength = header.headerLength;
            // Segment
            if (header.id == 408125543L) {
                // segmentStart is the offset of the Segment's data, which is the base for the
                // positions stored in the map.
                int segmentStart = offset + headerLength;
                HashMap<Long, Long> positions = new HashMap<>();
                int childOffset = segmentStart;
                Long timecodeScale = null;
                // Children are processed until a Cluster, an unreadable header or a size problem
                // is reached, so only elements before the first Cluster are indexed.
                while (childOffset < bytes.length) {
                    EbmlElementHeader child = readElementHeader(childOffset, bytes);
                    if (child == null) {
                        break;
                    }
                    long childSize = child.size;
                    int childDataStart = child.headerLength + childOffset;
                    long childId = child.id;
                    if (childId == 290298740L) {
                        // SeekHead
                        if (childSize >= 0L) {
                            // The SeekHead range is clamped to the array length, and each Seek
                            // must still fit inside that range.
                            int seekHeadEnd = Math.min((int) childSize + childDataStart, bytes.length);
                            long seekSize;
                            int seekDataStart;
                            for (int seekOffset = childDataStart; seekOffset < seekHeadEnd; seekOffset = seekDataStart + (int) seekSize) {
                                EbmlElementHeader seek = readElementHeader(seekOffset, bytes);
                                if (seek == null) {
                                    break;
                                }
                                seekSize = seek.size;
                                seekDataStart = seekOffset + seek.headerLength;
                                if (seekSize < 0L || seekDataStart + seekSize > seekHeadEnd) {
                                    break;
                                }
                                // Seek
                                if (seek.id == 19899L) {
                                    long seekEnd = seekDataStart + seekSize;
                                    // A Seek is read only if it ends within the array; both its id
                                    // and its position must be present for it to be recorded.
                                    if (seekEnd <= bytes.length) {
                                        Long seekId = null;
                                        Long seekPosition = null;
                                        long entrySize;
                                        int entryDataStart;
                                        for (int entryOffset = seekDataStart; entryOffset < seekEnd; entryOffset = entryDataStart + (int) entrySize) {
                                            EbmlElementHeader entry = readElementHeader(entryOffset, bytes);
                                            if (entry == null) {
                                                break;
                                            }
                                            entrySize = entry.size;
                                            entryDataStart = entryOffset + entry.headerLength;
                                            if (entrySize < 0L || entryDataStart + entrySize > seekEnd) {
                                                break;
                                            }
                                            long entryId = entry.id;
                                            // SeekID payloads are the raw id bytes, including
                                            // marker bits, so they match ids produced by
                                            // readElementHeader.
                                            if (entryId == 21419L) {
                                                // SeekID
                                                seekId = readBigEndianLong(bytes, entryDataStart, (int) entrySize);
                                            } else if (entryId == 21420L) {
                                                // SeekPosition
                                                seekPosition = readBigEndianLong(bytes, entryDataStart, (int) entrySize);
                                            }
                                        }
                                        if (seekId != null && seekPosition != null) {
                                            // putIfAbsent keeps the first position seen for an id,
                                            // so later seek entries or a directly found Cues
                                            // element cannot replace it.
                                            positions.putIfAbsent(seekId, seekPosition);
                                        }
                                    }
                                }
                            }
                        }
                    } else if (childId == 357149030L) {
                        // Info
                        Long scale = readTimecodeScale(childDataStart, childSize, bytes);
                        // A null scale from a malformed Info is ignored, and a later valid Info
                        // overwrites an earlier value.
                        if (scale != null) {
                            timecodeScale = scale;
                        }
                    } else if (childId == 475249515L) {
                        // Cues
                        positions.putIfAbsent(475249515L, (long) (childOffset - segmentStart));
                    } else if (childId == 524531317L) {
                        // Cluster
                        break;
                    }
                    // Unknown or overrunning sizes end the scan after the element has been
                    // handled, so the map may reflect only part of the children.
                    if (childSize < 0L || childDataStart + childSize > bytes.length) {
                        break;
                    }
                    // The next child starts right after this child's payload.
                    childOffset = (int) childSize + childDataStart;
                }
                // The scale is null when no usable Info preceded the first Cluster, and callers
                // must handle that.
                return new Metadata(segmentStart, positions, timecodeScale);
            }
            // Only non-Segment elements reach this point, and their sizes must be known and in
            // range for the search to continue.
            elementSize = header.size;
            if (elementSize < 0L || offset + headerLength + elementSize > bytes.length) {
                break;
            }
        }
        return null;
    }

    /** Reads an EBML variable-length integer; the marker bit is kept when {@code keepMarker} is true. */
    public static Pair readVint(int offset, boolean keepMarker, byte[] buf) {
        // Returns null when the offset is past the end, the first byte is 0, or the number runs
        // past the buffer.
        if (offset < buf.length) {
            int first = buf[offset] & 255;
            if (first != 0) {
                // The width is the position of the first set bit. Bytes 0x80..0xFF have 24 leading
                // zeros in an int, giving width 1, and 0x40 gives width 2. A 0 byte would imply
                // width 9 or more, so it is refused.
                int width = Integer.numberOfLeadingZeros(first) - 23;
                if (offset + width <= buf.length) {
                    long value;
                    if (keepMarker) {
                        value = first;
                    } else {
                        // Without the marker, 255 >> width masks the marker and the width bits
                        // away: width 1 keeps 0x7F, and width 2 keeps 0x3F.
                        value = 255 >> width & first;
                    }
                    for (int i = 1; i < width; i++) {
                        value = (value << 8) | (buf[offset + i] & 255L);
                    }
                    // The result pairs the value with its width. For example, 0x40 0x05 without
                    // the marker gives value 5 and width 2.
                    return new Pair(Long.valueOf(value), Integer.valueOf(width));
                }
            }
        }
        return null;
    }
}
