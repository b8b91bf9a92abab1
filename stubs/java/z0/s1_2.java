// Stand-in for Media3's VideoSize (shrunk name): the width and height of the decoded picture.
package z0;

public final class s1_2 {
    public final int a;
    public final int b;

    public s1_2(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
