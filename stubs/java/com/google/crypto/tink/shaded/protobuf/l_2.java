// Stand-in for Tink's ChaCha20 cipher core base (InsecureNonceChaCha20Base, shrunk into the shaded protobuf package): a() nonce size, b(nonce, input) XORs input with the key stream from the core's initial counter.
package com.google.crypto.tink.shaded.protobuf;

import java.security.GeneralSecurityException;

public abstract class l_2 {
    public abstract int a();

    public abstract byte[] b(byte[] nonce, byte[] input) throws GeneralSecurityException;
}
