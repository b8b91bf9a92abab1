// Stand-in for Tink's Parameters (base of AesSivParameters; Tink's own asks for hasIdRequirement, which AesSivParameters lacks).
package cipher;

public abstract class PrimitiveKey {
}
