/*
 * Round-trips a price through its kotlinx.serialization serializer using the default Json
 * instance. The JSON key "currency" maps to the currencyCode property, and encoding writes amount
 * before currency. format turns 2.5 into 2_500_000 micros. A document without currency is rejected
 * with MissingFieldException.
 */
package app.revenuecat.price;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Locale;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;
import org.junit.Test;

public class PriceResponseTest {
    @Test
    public void priceResponseIsReadAndWrittenThroughItsSerializer() {
        Json json = Json.Default;
        PriceResponse price = (PriceResponse) json.decodeFromString(PriceResponseSerializer.INSTANCE, "{\"currency\":\"EUR\",\"amount\":2.5}");
        assertEquals("PriceResponse(amount=2.5, currencyCode=EUR)", price.toString());
        assertEquals(2500000L, price.format(Locale.FRANCE).amountMicros);
        assertEquals("{\"amount\":2.5,\"currency\":\"EUR\"}", json.encodeToString(PriceResponseSerializer.INSTANCE, price));
        assertThrows(MissingFieldException.class, () -> json.decodeFromString(PriceResponseSerializer.INSTANCE, "{\"amount\":2.5}"));
    }
}
