/*
 * Builds one of three billing log messages lazily, from a BillingErrorCode's prefix parts and a
 * product map, when invoke() runs. Each branch concatenates the prefix parts, adds a space, then
 * formats either the map itself or its entry count into the text through
 * HashCombiner.appendFormatted.
 */
package app.billing3;

import app.billing.HashCombiner;

import java.util.Map;

import billing.BillingErrorCode;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LogMessageSupplier extends Lambda implements Function0 {
    /**
     * 0 selects the caching-term-skus message, 1 the retrieved-productData message, and any other
     * value the product-count message.
     */
    public final int kind;
    public final BillingErrorCode source;
    public final Map productData;

    /**
     * Only the map reference is stored, so entries added after construction still show up when
     * invoke() runs.
     */
    public LogMessageSupplier(BillingErrorCode source, Map productData, int kind) {
        super(0);
        this.kind = kind;
        this.source = source;
        this.productData = productData;
    }

    @Override
    public final Object invoke() {
        // kind selects which log message is built; each one is prefixed with the joined prefix parts
        switch (kind) {
            case 0:
                // The empty separator joins parts with no delimiter, so parts [a, b] give "ab "
                // once the space is appended.
                StringBuilder builder = new StringBuilder().append(kotlin.collections.CollectionsKt.joinToString(source.prefixParts(), "", "", "", -1, "...", null))
                        .append(' ');
                return HashCombiner.appendFormatted(new Object[]{productData}, 1, "Caching term skus for receipts: \n %s", builder);
            case 1:
                StringBuilder builder2 = new StringBuilder().append(kotlin.collections.CollectionsKt.joinToString(source.prefixParts(), "", "", "", -1, "...", null))
                        .append(' ');
                return HashCombiner.appendFormatted(new Object[]{productData}, 1, "Retrieved productData: %s", builder2);
            // Reached for every kind other than 0 and 1, negatives included.
            default:
                StringBuilder builder3 = new StringBuilder().append(kotlin.collections.CollectionsKt.joinToString(source.prefixParts(), "", "", "", -1, "...", null))
                        .append(' ');
                // Only the entry count is formatted, so %d receives an Integer rather than the
                // map.
                int size = productData.size();
                return HashCombiner.appendFormatted(new Object[]{size}, 1, "Building offerings response with %d products", builder3);
        }
    }
}
