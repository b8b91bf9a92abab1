// Stand-in for Tink's ParametersSerializer, registered by parameters class (AesSivParameters).
package registry;

public final class KeyClassMapping {
    public final Class parametersClass;

    public KeyClassMapping(Class parametersClass) {
        this.parametersClass = parametersClass;
    }
}
