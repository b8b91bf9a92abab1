// Stand-in for kotlinx.serialization's SerialDescriptor (shrunk package): the kotlinx interface itself.
package ua;

public interface SerialDescriptor extends kotlinx.serialization.descriptors.SerialDescriptor {
}
