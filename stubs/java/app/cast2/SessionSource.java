// Stand-in for a Media3 session source type (renamed): only passed around.
package app.cast2;

public class SessionSource {
}
