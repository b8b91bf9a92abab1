/*
 * Builds a log line for a purchase query when invoked. The line is the purchasing context's items
 * joined with no separator, a space, then the SKU and the product category's enum name placed into
 * a fixed format. Both kind branches produce the same text.
 */
package app.billing3;

import app.billing.HashCombiner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import store.ProductCategory;

import kotlin.collections.CollectionsKt;

import diagnostics.BillingErrorCode;

public final class QueryPurchaseMessage extends Lambda implements Function0 {
    public final int kind;
    public final BillingErrorCode purchasingContext;
    public final ProductCategory productType;
    public final String sku;

    public QueryPurchaseMessage(BillingErrorCode purchasingContext, String sku, ProductCategory productCategory, int kind) {
        super(0);
        this.kind = kind;
        this.purchasingContext = purchasingContext;
        this.sku = sku;
        this.productType = productCategory;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // For example, with context items "[x]" and "[y]", SKU "gold" and a category named
                // C, the builder holds "[x][y] " before HashCombiner.appendFormatted adds the
                // formatted query text with "gold" and "C".
                StringBuilder builder = new StringBuilder().append(CollectionsKt.joinToString(this.purchasingContext.getContextItems(), "", "", "", -1, "...", null)).append(' ');
                Object[] args = {this.sku, this.productType.name()};
                return HashCombiner.appendFormatted(args, 2, "Querying Purchase with %s and type %s", builder);
            default:
                StringBuilder builder2 = new StringBuilder().append(CollectionsKt.joinToString(this.purchasingContext.getContextItems(), "", "", "", -1, "...", null)).append(' ');
                Object[] args2 = {this.sku, this.productType.name()};
                return HashCombiner.appendFormatted(args2, 2, "Querying Purchase with %s and type %s", builder2);
        }
    }
}
