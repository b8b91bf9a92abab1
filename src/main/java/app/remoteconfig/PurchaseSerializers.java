/*
 * Holds one shared serializer for maps from String keys to ConfigEntry values, which
 * DataSerializer reuses.
 */
package app.remoteconfig;

import wa.MapSerializer;
import wa.StringSerializer;

public abstract class PurchaseSerializers {
    public static final MapSerializer SERIALIZER = new wa.g0_2(StringSerializer.INSTANCE, ConfigEntry.Companion.serializer());
}
