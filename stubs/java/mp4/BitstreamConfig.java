// Stand-in for a Media3 bitstream sequence header (renamed): the flags a frame header is checked against.
package mp4;

public class BitstreamConfig {
    public boolean enabled;
    public boolean crcPresent;
    public boolean fullBandwidth;
    public boolean explicitFrequency;
    public boolean stereo;
    public int channelCount;
}
