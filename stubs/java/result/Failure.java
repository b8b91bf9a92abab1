// Stand-in for Kotlin's Result.Failure (renamed): the boxed failure of a runCatching-style result; ResultKt.createFailure makes it and callers test it with instanceof.
package result;

import java.io.Serializable;

public final class Failure implements Serializable {
   public final Throwable exception;

   public Failure(Throwable exception) {
      this.exception = exception;
   }
}
