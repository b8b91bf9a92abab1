/*
 * Holds one shared serializer for maps from String keys to ConfigEntry values, which
 * DataSerializer reuses.
 */
package app.remoteconfig;

import app.media.AppMediaUtils;

import wa.MapSerializer;
import wa.StringSerializer;

public abstract class PurchaseSerializers {
    public static final MapSerializer SERIALIZER = AppMediaUtils.createMapSerializer(StringSerializer.INSTANCE, ConfigEntry.Companion.serializer());
}
