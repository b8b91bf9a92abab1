// Stand-in for kotlinx.serialization's GeneratedSerializer (renamed): the kotlinx interface, with this tree's serializer types.
package generated;

public interface GeneratedSerializer<T> extends serialization.KSerializer<T>, kotlinx.serialization.internal.GeneratedSerializer<T> {
    @Override
    serialization.KSerializer[] childSerializers();

    serialization.KSerializer[] getTypeParametersSerializers();
}
