// Stand-in for Tink's AesGcmKey proto message: parsed by the real message, answering the fields the key parser reads.
package proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class AesGcmKeyProto {
    public final com.google.crypto.tink.proto.AesGcmKey message;

    private AesGcmKeyProto(com.google.crypto.tink.proto.AesGcmKey message) {
        this.message = message;
    }

    public static AesGcmKeyProto parse(ByteString value, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new AesGcmKeyProto(com.google.crypto.tink.proto.AesGcmKey.parseFrom(value, registry));
    }

    public int getVersion() {
        return this.message.getVersion();
    }

    public ByteString getKeyValue() {
        return this.message.getKeyValue();
    }
}
