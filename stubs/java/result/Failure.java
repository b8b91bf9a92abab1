// Stand-in for Kotlin's Result.Failure (renamed): the boxed failure of a runCatching-style result; ResultKt.createFailure makes it and callers test it with instanceof (also as p9.h_2, its shrunk name).
package result;

import java.io.Serializable;

public final class Failure implements Serializable, p9.h_2 {
   public final Throwable exception;

   public Failure(Throwable exception) {
      this.exception = exception;
   }
}
