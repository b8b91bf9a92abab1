// Stand-in for Tink's XChaCha20Poly1305Key proto message: parsed by the real message, answering the fields the key parser reads.
package proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class XChaCha20Poly1305KeyProto {
    public final com.google.crypto.tink.proto.XChaCha20Poly1305Key message;

    private XChaCha20Poly1305KeyProto(com.google.crypto.tink.proto.XChaCha20Poly1305Key message) {
        this.message = message;
    }

    public static XChaCha20Poly1305KeyProto parse(ByteString value, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new XChaCha20Poly1305KeyProto(com.google.crypto.tink.proto.XChaCha20Poly1305Key.parseFrom(value, registry));
    }

    public int getVersion() {
        return this.message.getVersion();
    }

    public ByteString getKeyValue() {
        return this.message.getKeyValue();
    }
}
