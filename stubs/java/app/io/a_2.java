// Stand-in for Guava's ByteStreams null output stream (shrunk name): an OutputStream that drops what it is given; ByteStreams builds one in its static init.
package app.io;

import java.io.OutputStream;

public final class a_2 extends OutputStream {
    @Override
    public void write(int b) {
    }

    @Override
    public void write(byte[] b, int off, int len) {
    }
}
