// Stand-in for kotlinx.serialization's plugin helpers (renamed): throwMissingField raises kotlinx's MissingFieldException for the fields a mask lacks.
package serializers;

public final class SerializationHelper {
    private SerializationHelper() {
    }

    public static void throwMissingField(int seen, int goldenMask, kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
        kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }
}
