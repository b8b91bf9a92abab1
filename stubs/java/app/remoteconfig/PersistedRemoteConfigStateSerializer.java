// Stand-in for the kotlinx plugin's generated serializer of PersistedRemoteConfigState: six elements (domain and manifest required), children from its $childSerializers.
package app.remoteconfig;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PersistedRemoteConfigStateSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    public static final PersistedRemoteConfigStateSerializer INSTANCE = new PersistedRemoteConfigStateSerializer();
    public static final SerialDescriptor descriptor;
    private static final kotlinx.serialization.KSerializer LONG = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(
            kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(kotlin.jvm.internal.LongCompanionObject.INSTANCE));

    static {
        PluginGeneratedSerialDescriptor d = new PluginGeneratedSerialDescriptor("PersistedRemoteConfigurationState", INSTANCE, 6);
        d.addElement("domain", false);
        d.addElement("manifest", false);
        d.addElement("active_topics", true);
        d.addElement("prefetch_blobs", true);
        d.addElement("topics", true);
        d.addElement("last_refresh_time", true);
        descriptor = d;
    }

    private PersistedRemoteConfigStateSerializer() {
    }

    @Override
    public kotlinx.serialization.KSerializer[] childSerializers() {
        kotlinx.serialization.KSerializer[] children = PersistedRemoteConfigState.$childSerializers;
        kotlinx.serialization.KSerializer string = kotlinx.serialization.internal.StringSerializer.INSTANCE;
        return new kotlinx.serialization.KSerializer[]{string, string, children[2], children[3], children[4], LONG};
    }

    @Override
    public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return new kotlinx.serialization.KSerializer[0];
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.KSerializer[] children = PersistedRemoteConfigState.$childSerializers;
        CompositeDecoder c = decoder.beginStructure(descriptor);
        int mask = 0;
        String domain = null;
        String manifest = null;
        List activeTopics = null;
        List prefetchBlobs = null;
        Map topics = null;
        Long lastRefreshTime = null;
        while (true) {
            int index = c.decodeElementIndex(descriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            }
            switch (index) {
                case 0:
                    domain = c.decodeStringElement(descriptor, 0);
                    break;
                case 1:
                    manifest = c.decodeStringElement(descriptor, 1);
                    break;
                case 2:
                    activeTopics = (List) c.decodeSerializableElement(descriptor, 2, children[2], activeTopics);
                    break;
                case 3:
                    prefetchBlobs = (List) c.decodeSerializableElement(descriptor, 3, children[3], prefetchBlobs);
                    break;
                case 4:
                    topics = (Map) c.decodeSerializableElement(descriptor, 4, children[4], topics);
                    break;
                case 5:
                    lastRefreshTime = (Long) c.decodeNullableSerializableElement(descriptor, 5, LONG, lastRefreshTime);
                    break;
                default:
                    throw new kotlinx.serialization.UnknownFieldException(index);
            }
            mask |= 1 << index;
        }
        c.endStructure(descriptor);
        return new PersistedRemoteConfigState(mask, domain, manifest, activeTopics, prefetchBlobs, topics, lastRefreshTime);
    }

    /**
     * Every element is written, the four optional ones too, whereas a plugin-generated serializer
     * skips an optional property still equal to its default unless the Json format sets
     * encodeDefaults.
     */
    @Override
    public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        PersistedRemoteConfigState state = (PersistedRemoteConfigState) value;
        kotlinx.serialization.KSerializer[] children = PersistedRemoteConfigState.$childSerializers;
        CompositeEncoder c = encoder.beginStructure(descriptor);
        c.encodeStringElement(descriptor, 0, state.domain);
        c.encodeStringElement(descriptor, 1, state.manifest);
        c.encodeSerializableElement(descriptor, 2, children[2], state.activeTopics);
        c.encodeSerializableElement(descriptor, 3, children[3], state.prefetchBlobs);
        c.encodeSerializableElement(descriptor, 4, children[4], state.topics);
        c.encodeNullableSerializableElement(descriptor, 5, LONG, state.lastRefreshTime);
        c.endStructure(descriptor);
    }
}
