/*
 * Returns the shared ResponseSerializer instance from serializer().
 */
package app.revenuecat.price;

import kotlinx.serialization.KSerializer;

public final class ResponseCompanion {
   public final KSerializer serializer() {
      return ResponseSerializer.INSTANCE;
   }
}
