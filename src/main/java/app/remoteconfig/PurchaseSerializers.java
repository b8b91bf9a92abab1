/*
 * Holds one shared serializer for maps from String keys to ConfigEntry values, which
 * DataSerializer reuses.
 */
package app.remoteconfig;

import app.media.AppMediaUtils;

import kotlinx.serialization.internal.MapLikeSerializer;
import kotlinx.serialization.internal.StringSerializer;

public abstract class PurchaseSerializers {
    public static final MapLikeSerializer SERIALIZER = AppMediaUtils.createMapSerializer(StringSerializer.INSTANCE, ConfigEntry.Companion.serializer());
}
