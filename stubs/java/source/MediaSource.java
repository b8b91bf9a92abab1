// Stand-in for Cast's ImageHints (renamed): the image type and the size an image is wanted at (0 for any).
package source;

public final class MediaSource {
    public final int type;
    public final int width;
    public final int height;

    public MediaSource(int type, int width, int height) {
        this.type = type;
        this.width = width;
        this.height = height;
    }
}
