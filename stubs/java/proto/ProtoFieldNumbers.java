// Stand-in for a Tink proto's field-number constant (read and dropped in AesSivRegistration's static block).
package proto;

public final class ProtoFieldNumbers {
    public static final int CONFIG_NAME_FIELD_NUMBER = 1;

    private ProtoFieldNumbers() {
    }
}
