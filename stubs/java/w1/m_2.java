// Stand-in for Media3's ExtractorInput (shrunk name): q is peekFully, i skipFully; their IOExceptions pass unchecked, as the shrunk build declares none.
package w1;

public interface m_2 {
    void q(byte[] target, int offset, int length);

    void i(int length);
}
