// Stand-in for Tink's AesEaxKey proto message: parsed by the real message, answering the fields the key parser reads.
package proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class AesEaxKeyProto {
    public final com.google.crypto.tink.proto.AesEaxKey message;

    private AesEaxKeyProto(com.google.crypto.tink.proto.AesEaxKey message) {
        this.message = message;
    }

    public static AesEaxKeyProto parse(ByteString value, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new AesEaxKeyProto(com.google.crypto.tink.proto.AesEaxKey.parseFrom(value, registry));
    }

    public int getVersion() {
        return this.message.getVersion();
    }

    public ByteString getKeyValue() {
        return this.message.getKeyValue();
    }

    public com.google.crypto.tink.proto.AesEaxParams getParams() {
        return this.message.getParams();
    }
}
