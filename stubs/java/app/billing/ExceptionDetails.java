// Stand-in for Play Billing's exception describer (renamed): the exception's class and message.
package app.billing;

public final class ExceptionDetails {
    private ExceptionDetails() {
    }

    public static String describe(Throwable throwable) {
        return throwable == null ? null : throwable.toString();
    }
}
