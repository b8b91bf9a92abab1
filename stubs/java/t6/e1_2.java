// Stand-in for Tink's Keyset.Key proto (shrunk name), read from Tink's Keyset.Key: A() its key data, B() its key id, C() its output prefix type, D() its status.
package t6;

import com.google.crypto.tink.proto.Keyset;

public final class e1_2 {
    public final Keyset.Key key;

    public e1_2(Keyset.Key key) {
        this.key = key;
    }

    public KeyDataView A() {
        return new KeyDataView(this.key.getKeyData());
    }

    public Integer B() {
        return this.key.getKeyId();
    }

    public com.google.crypto.tink.proto.OutputPrefixType C() {
        return this.key.getOutputPrefixType();
    }

    public com.google.crypto.tink.proto.KeyStatusType D() {
        return this.key.getStatus();
    }
}
