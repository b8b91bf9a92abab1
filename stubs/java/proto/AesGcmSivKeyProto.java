// Stand-in for Tink's AesGcmSivKey proto message: parsed by the real message, answering the fields the key parser reads.
package proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class AesGcmSivKeyProto {
    public final com.google.crypto.tink.proto.AesGcmSivKey message;

    private AesGcmSivKeyProto(com.google.crypto.tink.proto.AesGcmSivKey message) {
        this.message = message;
    }

    public static AesGcmSivKeyProto parse(ByteString value, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new AesGcmSivKeyProto(com.google.crypto.tink.proto.AesGcmSivKey.parseFrom(value, registry));
    }

    public int getVersion() {
        return this.message.getVersion();
    }

    public ByteString getKeyValue() {
        return this.message.getKeyValue();
    }
}
