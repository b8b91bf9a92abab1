/*
 * Builds a log line for received receipt data when invoked. The line is the purchasing context's
 * items joined with no separator, a space, then the receipt's JSON text placed after a fixed
 * heading and a line break. Both kind branches are identical.
 */
package app.billing3;

import app.billing.HashCombiner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

import kotlin.collections.CollectionsKt;

import diagnostics.BillingErrorCode;

public final class ReceiptLogMessage extends Lambda implements Function0 {
    public final int kind;
    public final BillingErrorCode purchasingContext;
    public final JSONObject receipt;

    public ReceiptLogMessage(BillingErrorCode purchasingContext, JSONObject receipt, int kind) {
        super(0);
        this.kind = kind;
        this.purchasingContext = purchasingContext;
        this.receipt = receipt;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                StringBuilder builder = new StringBuilder().append(CollectionsKt.joinToString(this.purchasingContext.getContextItems(), "", "", "", -1, "...", null)).append(' ');
                // The receipt is turned into text with JSONObject.toString only when invoke runs,
                // so the cost is paid when the message is built, not when this object is created.
                return HashCombiner.appendFormatted(new Object[]{this.receipt.toString()}, 1, "Received receipt data: \n %s", builder);
            default:
                StringBuilder builder2 = new StringBuilder().append(CollectionsKt.joinToString(this.purchasingContext.getContextItems(), "", "", "", -1, "...", null)).append(' ');
                return HashCombiner.appendFormatted(new Object[]{this.receipt.toString()}, 1, "Received receipt data: \n %s", builder2);
        }
    }
}
