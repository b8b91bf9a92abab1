/*
 * Holds the state of a byte-level JSON scan over an InputStream. It keeps a 64 KiB read window
 * with a position and length, flags for being inside a string, after an escape, or inside a key, a
 * 64-byte scratch area, the nesting depth, and output collected in an ExposedByteStream.
 * keysToKeep is the caller's set of key names, and close releases the input.
 */
package app.flux.download;

import charsets.Charsets;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

public final class JsonStreamReader implements Closeable {
   /**
    * Encoded once as UTF-8 so it can be compared with raw input bytes without decoding them into
    * Strings.
    */
   public static final byte[] categoryIdBytes = "category_id".getBytes(Charsets.UTF_8);
   // UTF-8 byte order mark
   public static final int[] utf8Bom = new int[]{-17, -69, -65};
   public final InputStream input;
   public final Set<String> keysToKeep;
   public final byte[] readBuffer = new byte[65536];
   public int bufferPos;
   public int bufferLength;
   public final ExposedByteStream outputBuffer = new ExposedByteStream();
   /**
    * Starts at -1, the value InputStream uses for "no byte".
    */
   public int peekedByte = -1;
   public boolean done;
   public boolean inString;
   public boolean escaped;
   public boolean inKey;
   public final byte[] scratch = new byte[64];
   public int scratchLength;
   public boolean overflow;
   public String currentKey;
   public int depth;
   public boolean matching;
   public boolean skipping;
   public boolean keyMatched;
   public int valueDepth;
   public int keyStart;
   public long valueStart;
   public long bytesRead;

   public JsonStreamReader(InputStream entree, Set<String> cles) {
      super();
      this.input = entree;
      this.keysToKeep = cles;
   }

   // Bytes that do not fit in the scratch buffer are dropped and flagged as overflow
   public final void appendScratch(int byte_) {
      if(this.scratchLength < scratch.length) {
         int i = this.scratchLength;
         this.scratchLength = i + 1;
         // The cast keeps only the low eight bits, so an int of 255 and a signed byte of -1 are
         // stored the same way.
         this.scratch[i] = (byte)byte_;
      } else {
         this.overflow = true;
      }
   }

   @Override
   public final void close() throws IOException {
      // Closing the reader closes the InputStream passed to the constructor, which the reader
      // therefore owns.
      this.input.close();
   }

}
