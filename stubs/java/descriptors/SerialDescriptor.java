// Stand-in for kotlinx.serialization's SerialDescriptor (renamed): the kotlinx interface itself.
package descriptors;

public interface SerialDescriptor extends kotlinx.serialization.descriptors.SerialDescriptor {
}
