/*
 * A ByteArrayOutputStream that exposes its internal array and lets callers set the byte count, so
 * written bytes can be read or trimmed in place without copying.
 */
package app.flux.download;

import java.io.ByteArrayOutputStream;

public final class ExposedByteStream extends ByteArrayOutputStream {

   public ExposedByteStream() {
   }

   public ExposedByteStream(int size) {
      super(size);
   }

   // Gives direct access to the internal buffer, without copying it
   public final byte[] getBuffer() {
      return this.buf;
   }

   public final void setCount(final int n) {
      // Callers must keep n between zero and getBuffer().length, because later writes and
      // toByteArray trust count as the end of valid data.
      this.count = n;
   }
}
