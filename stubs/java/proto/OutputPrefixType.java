// Stand-in for Tink's OutputPrefixType proto enum, in its order (UNKNOWN_PREFIX 0, TINK 1, LEGACY 2, RAW 3, CRUNCHY 4): the key parsers switch on the ordinals.
package proto;

public enum OutputPrefixType {
    UNKNOWN_PREFIX,
    TINK,
    LEGACY,
    RAW,
    CRUNCHY;

    public int getNumber() {
        return com.google.crypto.tink.proto.OutputPrefixType.valueOf(name()).getNumber();
    }
}
