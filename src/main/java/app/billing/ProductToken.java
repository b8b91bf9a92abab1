/*
 * Wraps one string together with an int kind that decides how the string is validated and printed.
 * The same string serves as a product or redemption id, a separator in appendJoined, the text that
 * g matches, a prefix to the locale tags, or a codec string built by parseConfig. Constructors
 * check kinds 7 and 10 by parameter name and reject null for every other kind; the three-argument
 * form skips the check.
 */
package app.billing;

import android.os.LocaleList;
import android.text.TextUtils;

import androidx.emoji2.text.p_2;
import androidx.emoji2.text.w_2;
import kotlin.collections.MapsKt;
import androidx.media3.common.util.ParsableByteArray;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public class ProductToken implements p_2 {
    public final int kind;
    public String productId;

    public ProductToken(String string, int type) {
        this.kind = type;
        switch (type) {
            case 7:
                Intrinsics.checkNotNullParameter(string, "redemptionToken");
                this.productId = string;
                return;
            case 10:
                Intrinsics.checkNotNullParameter(string, "productId");
                this.productId = string;
                return;
            default:
                {
                    // getClass() throws NullPointerException on a null string, so this path
                    // rejects null for every kind other than 7 and 10.
                    string.getClass();
                    this.productId = string;
                    return;
                }
        }
    }

    /**
     * Leaves productId null until something assigns it.
     */
    public ProductToken(int type) {
        this.kind = type;
    }

    /**
     * Copies only the string; the copy always has kind 3, whatever the source's kind.
     */
    public ProductToken(ProductToken other) {
        this.kind = 3;
        this.productId = other.productId;
    }

    public ProductToken(String string, int type, boolean flag) {
        this.kind = type;
        this.productId = string;
    }

    /**
     * Takes a profile from the upper seven bits of the third byte. It takes a six-bit level from
     * that byte's low bit followed by the top five bits of the fourth byte. Example: bytes 0x0A
     * then 0x30 give profile 5 and level 6, producing "dvhe.05.06". Profiles outside 4, 5, 7, 8, 9
     * and 10 return null.
     */
    public static ProductToken parseConfig(ParsableByteArray parsableByteArray) {
        parsableByteArray.skipBytes(2);
        int level = parsableByteArray.readUnsignedByte();
        int profile = level >> 1;
        level = level & 1;
        level = level << 5 | parsableByteArray.readUnsignedByte() >> 3 & 0x1F;
        String codecPrefix = "dvhe";
        if (profile != 4 && profile != 5 && profile != 7 && profile != 8) {
            if (profile != 9) {
                if (profile != 10) {
                    return null;
                }
                codecPrefix = "dav1";
            } else {
                codecPrefix = "dvav";
            }
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(codecPrefix);
        // Each number below 10 is padded to two digits.
        stringBuilder.append(profile < 10 ? ".0" : ".");
        stringBuilder.append(profile);
        stringBuilder.append(level < 10 ? ".0" : ".");
        stringBuilder.append(level);
        return new ProductToken(stringBuilder.toString(), 11, false);
    }

    @Override
    public Object a() {
        return this;
    }

    // joins the parts, separated by this instance's string
    public void appendJoined(StringBuilder builder, Iterator iterator) {
        // The first part is appended bare and each later part is preceded by productId, so an
        // empty iterator appends nothing and a null part throws. StringBuilder never throws
        // IOException, so the catch only satisfies Appendable's signature.
        try {
            if (iterator.hasNext()) {
                Object part = iterator.next();
                Objects.requireNonNull(part);
                ((Appendable) builder).append(part instanceof CharSequence ? (CharSequence) part : part.toString());
                while (iterator.hasNext()) {
                    ((Appendable) builder).append(this.productId);
                    Object nextPart = iterator.next();
                    Objects.requireNonNull(nextPart);
                    ((Appendable) builder).append(nextPart instanceof CharSequence ? (CharSequence) nextPart : nextPart.toString());
                }
            }
            return;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public Map toProductIdParams() {
        String id = getProductId();
        return MapsKt.mapOf(new Pair("product_id", id));
    }

    @Override
    public boolean g(CharSequence charSequence, int start, int end, w_2 emoji) {
        // When the range exactly equals productId, this keeps the low two bits of emoji.c, sets
        // the bit of value 4 and returns false. Any other text returns true and leaves emoji
        // untouched.
        if (TextUtils.equals(charSequence.subSequence(start, end), this.productId)) {
            emoji.c = emoji.c & 3 | 4;
            return false;
        }
        return true;
    }

    public String getLocaleTags() {
        // A non-null productId comes first, joined by a comma to the default locale list. For
        // example, "fr-FR" with "en-US,de-DE" gives "fr-FR,en-US,de-DE", and an empty locale list
        // yields productId alone.
        String tags = this.productId;
        if (tags != null) {
            LocaleList locales = LocaleList.getDefault();
            String localeTags = locales.toLanguageTags();
            Intrinsics.checkNotNullExpressionValue(localeTags, "getDefault().toLanguageTags()");
            if (localeTags.length() != 0) {
                tags = tags + "," + localeTags;
            }
            if (tags != null) {
                return tags;
            }
        }
        // Reached only when productId is null.
        LocaleList locales = LocaleList.getDefault();
        String localeTags = locales.toLanguageTags();
        Intrinsics.checkNotNullExpressionValue(localeTags, "getDefault().toLanguageTags()");
        return localeTags;
    }

    public String getProductId() {
        return this.productId;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 8:
                // Kind 8 renders as "<", the string and '>'; other kinds use Object's default
                // form.
                return StringBuilderUtils.appendWithSuffix(new StringBuilder("<"), this.productId, '>');
            default:
                return super.toString();
        }
    }
}
