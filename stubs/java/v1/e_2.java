// Stand-in for Media3's Projection.Mesh (shrunk name): a the sub-meshes; a plain holder.
package v1;

public final class e_2 {
    public final l.r0_2[] a;

    public e_2(l.r0_2[] subMeshes) {
        this.a = subMeshes;
    }
}
