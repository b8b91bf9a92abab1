// Stand-in for Tink's primitive constructor entry, registered by the class of primitive it builds (AesSivPrimitive).
package registry;

public final class PrimitiveConstructor {
    public final Class primitiveClass;

    public PrimitiveConstructor(Class primitiveClass) {
        this.primitiveClass = primitiveClass;
    }
}
