// Stand-in for Tink's AesCtrHmacAeadParameters: holds the parameters Tink's builder made (KeyParams.build).
package aead;

public final class AesCtrHmacAeadParameters {
    public final com.google.crypto.tink.aead.AesCtrHmacAeadParameters parameters;

    public AesCtrHmacAeadParameters(com.google.crypto.tink.aead.AesCtrHmacAeadParameters parameters) {
        this.parameters = parameters;
    }
}
