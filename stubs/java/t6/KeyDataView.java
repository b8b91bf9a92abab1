// Stand-in for Tink's KeyData proto as t6.e1_2 hands it out: A() its key material type, B() its type URL, C() its serialized key (read from Tink's KeyData).
package t6;

import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.shaded.protobuf.ByteString;

public final class KeyDataView {
    public final KeyData keyData;

    public KeyDataView(KeyData keyData) {
        this.keyData = keyData;
    }

    public KeyData.KeyMaterialType A() {
        return this.keyData.getKeyMaterialType();
    }

    public String B() {
        return this.keyData.getTypeUrl();
    }

    public ByteString C() {
        return this.keyData.getValue();
    }
}
