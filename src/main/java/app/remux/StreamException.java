/*
 * An IOException carrying only a message; the second constructor ignores its code.
 */
package app.remux;

import java.io.IOException;

public final class StreamException extends IOException {
    public StreamException(String motif) {
        super(motif);
    }

    public StreamException(String message, int code) {
        super(message);
    }
}
