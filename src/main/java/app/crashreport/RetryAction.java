/*
 * Two constants, TERMINE and A_REESSAYER, with no fields or behaviour of their own.
 */
package app.crashreport;

public enum RetryAction {
    TERMINE,
    A_REESSAYER
}
