// Stand-in for Tink's AesSivKey proto message: parsed by the real message, answering the fields the key parser reads.
package proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class AesSivKeyProto {
    public final com.google.crypto.tink.proto.AesSivKey message;

    private AesSivKeyProto(com.google.crypto.tink.proto.AesSivKey message) {
        this.message = message;
    }

    public static AesSivKeyProto parse(ByteString value, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new AesSivKeyProto(com.google.crypto.tink.proto.AesSivKey.parseFrom(value, registry));
    }

    public int getVersion() {
        return this.message.getVersion();
    }

    public ByteString getKeyValue() {
        return this.message.getKeyValue();
    }
}
