// Stand-in for AppCompat's R.styleable (renamed): IMAGE_VIEW is AppCompatImageView's attributes (src, tint, tintMode at 1, 2, 3).
package app.appcompat;

public final class StyleableAttrs {
    public static final int[] IMAGE_VIEW = {android.R.attr.src, android.R.attr.src, android.R.attr.tint, android.R.attr.tintMode};

    private StyleableAttrs() {
    }
}
