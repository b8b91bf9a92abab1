// Stand-in for emoji2's flatbuffers MetadataList table (shrunk name): a the table position, b the vtable start, c the vtable size, d the ByteBuffer.
package o0;

public final class b_2 {
    public int a;
    public int b;
    public int c;
    public Object d;
}
