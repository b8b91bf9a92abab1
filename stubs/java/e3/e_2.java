// Stand-in for Media3's WavHeaderReader.ChunkHeader (shrunk name; package-private in Media3): a the chunk id, b the size; a(input, scratch) peeks the next 8-byte header.
package e3;

public final class e_2 {
    public final int a;
    public final long b;

    public e_2(int id, long size) {
        this.a = id;
        this.b = size;
    }

    public static e_2 a(w1.m_2 input, c1.x scratch) {
        input.q(scratch.a, 0, 8);
        scratch.G(0);
        int id = scratch.g();
        long size = scratch.real.readLittleEndianUnsignedInt();
        scratch.sync();
        return new e_2(id, size);
    }
}
