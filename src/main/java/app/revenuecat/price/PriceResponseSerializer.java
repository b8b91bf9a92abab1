/*
 * A kotlinx-serialization serializer for PriceResponse with two required elements: amount, a
 * double at index 0, and currency, a string at index 1. deserialize reads element indexes until
 * the decoder reports -1 and records each element it sees as a bit in a mask, which the
 * PriceResponse constructor checks. serialize always writes both elements in index order. The
 * descriptor is built once in the static block and shared by both directions.
 */
package app.revenuecat.price;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class PriceResponseSerializer implements GeneratedSerializer {

   public static final PriceResponseSerializer INSTANCE = new PriceResponseSerializer();
   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      // The last argument, 2, is the element count. The addElement order below fixes each name's
      // index.
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.revenuecat.purchases.common.responses.SubscriptionInfoResponse.PriceResponse", INSTANCE, 2);
      // false marks the element as not optional, so it must appear in the input.
      desc.addElement("amount", false);
      desc.addElement("currency", false);
      descriptor = desc;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeDecoder composite = decoder.beginStructure(desc);
      // The defaults, null currency and 0.0 amount, only survive when a field is missing, and then
      // the constructor rejects the object.
      String currency = null;
      boolean reading = true;
      double amount = 0.0D;
      int seenFields = 0;
      String result;
      while(true) {
         result = currency;
         if(!reading) {
            break;
         }

         // -1 means the structure has no more elements. Elements may arrive in any order.
         int index = composite.decodeElementIndex(desc);
         if(index != -1) {
            if(index != 0) {
               if(index != 1) {
                  // Any index other than 0 or 1 is rejected instead of skipped.
                  throw new UnknownFieldException(index);
               }

               currency = composite.decodeStringElement(desc, 1);
               // Bit 1 is currency and bit 0 is amount. If only currency arrives, the mask is 2
               // and the constructor throws.
               seenFields |= 2;
            } else {
               amount = composite.decodeDoubleElement(desc, 0);
               seenFields |= 1;
            }
         } else {
            reading = false;
         }
      }

      composite.endStructure(desc);
      return new PriceResponse(seenFields, amount, result);
   }

   @Override
   public final KSerializer[] childSerializers() {
      // The order matches the element indexes, double first and then string.
      return new KSerializer[]{DoubleSerializer.INSTANCE, StringSerializer.INSTANCE};
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      // PriceResponse has no type parameters, so the array is empty.
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      PriceResponse response = (PriceResponse)value;
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder composite = encoder.beginStructure(desc);
      composite.encodeDoubleElement(desc, 0, response.amount);
      composite.encodeStringElement(desc, 1, response.currencyCode);
      composite.endStructure(desc);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
