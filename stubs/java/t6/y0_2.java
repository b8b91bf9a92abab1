// Stand-in for Tink's KeyStatusType proto enum (shrunk name), in its order.
package t6;

public enum y0_2 {
    UNKNOWN_STATUS,
    ENABLED,
    DISABLED,
    DESTROYED
}
