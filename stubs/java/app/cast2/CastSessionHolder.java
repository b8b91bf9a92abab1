// Stand-in for the Cast framework's session holder (renamed): only passed to the session task.
package app.cast2;

public class CastSessionHolder {
}
