// Stand-in for Tink's AesCtrHmacAeadKey proto message: parsed by the real message, answering the fields the key parser reads.
package proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class AesCtrHmacAeadKeyProto {
    public final com.google.crypto.tink.proto.AesCtrHmacAeadKey message;

    private AesCtrHmacAeadKeyProto(com.google.crypto.tink.proto.AesCtrHmacAeadKey message) {
        this.message = message;
    }

    public static AesCtrHmacAeadKeyProto parse(ByteString value, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new AesCtrHmacAeadKeyProto(com.google.crypto.tink.proto.AesCtrHmacAeadKey.parseFrom(value, registry));
    }

    public int getVersion() {
        return this.message.getVersion();
    }

    public com.google.crypto.tink.proto.AesCtrKey getAesCtrKey() {
        return this.message.getAesCtrKey();
    }

    public com.google.crypto.tink.proto.HmacKey getHmacKey() {
        return this.message.getHmacKey();
    }
}
