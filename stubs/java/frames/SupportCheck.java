// Stand-in for a Media3 capability query (renamed): whether a configuration of five values is supported.
package frames;

public interface SupportCheck {
    boolean isSupported(int a, int b, int c, int d, int e);
}
