// Stand-in for kotlinx.serialization's plugin helpers (renamed): the missing-field error is kotlinx's own.
package generated;

public final class PluginHelpers {
    public static final serialization.KSerializer[] EMPTY_SERIALIZER_ARRAY = new serialization.KSerializer[0];

    private PluginHelpers() {
    }

    public static void throwMissingFieldException(int seenFields, int goldenMask, kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
        kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, goldenMask, descriptor);
    }
}
