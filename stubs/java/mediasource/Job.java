// Stand-in for Media3's LoadEventInfo (renamed): only passed to the listener.
package mediasource;

public class Job {
}
