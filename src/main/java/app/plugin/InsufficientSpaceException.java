/*
 * Thrown by a download when the free space left on the target volume is below what the rest of
 * the file plus the safety margin needs: the download ends failed with error "space".
 */
package app.plugin;

public final class InsufficientSpaceException extends Exception {
    public InsufficientSpaceException() {
    }
}
