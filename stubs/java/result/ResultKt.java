// Stand-in for Kotlin's kotlin.ResultKt (renamed): createFailure boxes a caught Throwable as a result.Failure, as kotlin.ResultKt.createFailure boxes it as Result.Failure.
package result;

public final class ResultKt {
   private ResultKt() {
   }

   public static Object createFailure(Throwable exception) {
      return new Failure(exception);
   }
}
