// Stand-in for Media3's MediaLoadData (renamed): only passed to the listener.
package mediasource;

public class Listener {
}
