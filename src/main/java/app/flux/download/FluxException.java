/*
 * An IOException that carries a string code beside its message, readable from a public final
 * field.
 */
package app.flux.download;

import java.io.IOException;

public final class FluxException extends IOException {
   public final String code;

   public FluxException(String code, String message) {
      super(message);
      this.code = code;
   }
}
