// Stand-in for Kotlin's kotlin.ResultKt under a second renamed name: createFailure delegates to result.ResultKt.
package result;

public final class ResultLogger {
   private ResultLogger() {
   }

   public static Object createFailure(Throwable exception) {
      return ResultKt.createFailure(exception);
   }
}
