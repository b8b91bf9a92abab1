/*
 * Holds the state of a byte-level JSON scan over an InputStream. It keeps a 64 KiB read window
 * with a position and end, flags for being inside a string, after an escape, or capturing a string,
 * a 64-byte token, the nesting depth, and output collected in an ExposedByteStream.
 * categories is the caller's set of category ids to keep, and close releases the input.
 */
package app.flux.download;

import kotlin.text.Charsets;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

public final class JsonStreamReader implements Closeable {
   /**
    * Encoded once as UTF-8 so it can be compared with raw input bytes without decoding them into
    * Strings.
    */
   public static final byte[] CATEGORY_KEY = "category_id".getBytes(Charsets.UTF_8);
   // UTF-8 byte order mark
   public static final int[] ALLOWED_PREFIX = new int[]{-17, -69, -65};
   public final InputStream input;
   public final Set<String> categories;
   public final byte[] readBuffer = new byte[65536];
   public int bufferPos;
   public int bufferEnd;
   public final ExposedByteStream outputBuffer = new ExposedByteStream();
   /**
    * Start in readBuffer of the object being copied; starts at -1, outside an object.
    */
   public int objectStart = -1;
   public boolean done;
   public boolean inString;
   public boolean escaped;
   public boolean capturingString;
   public final byte[] token = new byte[64];
   public int tokenLength;
   public boolean tokenOverflow;
   public String category;
   public int depth;
   public boolean arrayStarted;
   public boolean categoryKey;
   public boolean capturingValue;
   public int objectsRead;
   public int objectOutputStart;
   public long objectsSkipped;
   public long position;

   public JsonStreamReader(InputStream entree, Set<String> categories) {
      super();
      this.input = entree;
      this.categories = categories;
   }

   // Bytes that do not fit in the token are dropped and flagged as tokenOverflow
   public final void append(byte byte_) {
      if(this.tokenLength < token.length) {
         int i = this.tokenLength;
         this.tokenLength = i + 1;
         this.token[i] = byte_;
      } else {
         this.tokenOverflow = true;
      }
   }

   @Override
   public final void close() throws IOException {
      // Closing the reader closes the InputStream passed to the constructor, which the reader
      // therefore owns.
      this.input.close();
   }

}
