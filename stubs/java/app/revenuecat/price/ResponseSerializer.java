// Stand-in for RevenueCat's SubscriptionInfoResponse serializer (renamed): nothing here reads that response, so it stands as a structure with no elements, decoded to null.
package app.revenuecat.price;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ResponseSerializer implements kotlinx.serialization.KSerializer<Object> {
    public static final ResponseSerializer INSTANCE = new ResponseSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor =
            new PluginGeneratedSerialDescriptor("com.revenuecat.purchases.common.responses.SubscriptionInfoResponse", null, 0);

    private ResponseSerializer() {
    }

    @Override
    public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.encoding.CompositeDecoder composite = decoder.beginStructure(descriptor);
        int index = composite.decodeElementIndex(descriptor);
        // Any field in the input throws UnknownFieldException, since this descriptor has no
        // elements, whereas a plugin-generated serializer decodes each declared property.
        if (index != -1) {
            throw new kotlinx.serialization.UnknownFieldException(index);
        }
        composite.endStructure(descriptor);
        return null;
    }

    @Override
    public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        encoder.beginStructure(descriptor).endStructure(descriptor);
    }

    @Override
    public PluginGeneratedSerialDescriptor getDescriptor() {
        return descriptor;
    }
}
