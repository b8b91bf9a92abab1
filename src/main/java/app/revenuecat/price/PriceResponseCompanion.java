/*
 * Returns the shared PriceResponseSerializer instance from serializer().
 */
package app.revenuecat.price;

import kotlinx.serialization.KSerializer;

public final class PriceResponseCompanion {
   public final KSerializer serializer() {
      return PriceResponseSerializer.INSTANCE;
   }
}
