// Stand-in for kotlinx.serialization's SerialDescriptor as the JSON path sees it (renamed): its kind and element names.
package app.descriptors;

public interface Descriptor {
    Object getKind();

    String getElementName(int index);
}
