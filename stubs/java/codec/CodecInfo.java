// Stand-in for Media3's MediaCodecInfo (renamed): a decoder the device lists, by name.
package codec;

public final class CodecInfo {
    public final String name;

    public CodecInfo(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
