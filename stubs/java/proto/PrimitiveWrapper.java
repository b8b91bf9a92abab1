// Stand-in for Tink's AesSivKey proto class as the key class of the AES-SIV key type manager (AesSivRegistration): only its class literal is used.
package proto;

public final class PrimitiveWrapper {
    private PrimitiveWrapper() {
    }
}
