/*
 * An immutable price with a numeric amount and an ISO currency code, filled in by
 * PriceResponseSerializer. format turns it into a Price holding a locale-formatted string, an
 * amount in millionths and the code. equals and hashCode compare both fields.
 */
package app.revenuecat.price;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

import models.Price;

import strings.BuilderUtils;

public final class PriceResponse {

   public static final PriceResponseCompanion Companion = new PriceResponseCompanion();
   public final double amount;
   public final String currencyCode;

   // Both fields are required; seenFields holds one bit per field read
   public PriceResponse(int seenFields, double amount, String currencyCode) {
      // Both bits must be set. For example, seenFields 1 gives 1 & 3 = 1, which is not 3, so a
      // missing-field exception is thrown.
      if(3 != (seenFields & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seenFields, 3, PriceResponseSerializer.descriptor);
         throw null;
      }
      this.amount = amount;
      this.currencyCode = currencyCode;
   }

   public final Price format(final Locale locale) {
      NumberFormat formatter = NumberFormat.getCurrencyInstance(locale);
      String currencyStr = this.currencyCode;
      // Currency.getInstance throws IllegalArgumentException for a code it does not know.
      formatter.setCurrency(Currency.getInstance(currencyStr));
      double amount = this.amount;
      String formatted = formatter.format(amount);
      // The cast truncates toward zero. An amount of 2.5 becomes 2500000 millionths.
      return new Price(formatted, (long)(amount * (double)1000000L), currencyStr);
   }

   @Override
   public final boolean equals(final Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof PriceResponse)) {
         return false;
      } else {
         PriceResponse response = (PriceResponse)other;
         // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, consistent
         // with Double.hashCode below.
         if(Double.compare(this.amount, response.amount) != 0) {
            return false;
         } else if(!Intrinsics.areEqual(this.currencyCode, response.currencyCode)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines the two fields that equals compares, weighting the amount's hash by 31.
      return this.currencyCode.hashCode() + Double.hashCode(this.amount) * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("PriceResponse(amount=");
      builder.append(this.amount);
      builder.append(", currencyCode=");
      // This produces text such as PriceResponse(amount=2.5, currencyCode=USD).
      return BuilderUtils.appendAndClose(builder, this.currencyCode, ')');
   }
}
