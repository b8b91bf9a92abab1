// Stand-in for kotlinx.serialization's PluginGeneratedSerialDescriptor (renamed): kotlinx's own class.
package generated;

public class PluginGeneratedSerialDescriptor extends kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
        implements descriptors.SerialDescriptor {
    public PluginGeneratedSerialDescriptor(String serialName, GeneratedSerializer serializer, int elementsCount) {
        super(serialName, serializer, elementsCount);
    }
}
