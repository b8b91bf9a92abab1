// Stand-in for Media3 session's PlayerInfo (renamed): only passed to the controller callback.
package app.cast2;

public class PlayerState {
}
