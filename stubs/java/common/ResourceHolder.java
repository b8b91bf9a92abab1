// Stand-in for a shrunk holder class of Media3's HLS playlist tracker (renamed): buffer is what it holds.
package common;

public class ResourceHolder {
    public Object buffer;
}
