// Stand-in for Media3's Projection.SubMesh (shrunk name): a texture id, b vertices, c texture coordinates, d draw mode; a plain holder.
package l;

public final class r0_2 {
    public final int a;
    public final float[] b;
    public final float[] c;
    public final int d;

    public r0_2(int textureId, float[] vertices, float[] textureCoords, int mode) {
        this.a = textureId;
        this.b = vertices;
        this.c = textureCoords;
        this.d = mode;
    }
}
