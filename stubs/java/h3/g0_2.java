// Stand-in for media-compat's RatingCompat (shrunk name): a the rating value, b its style.
package h3;

public final class g0_2 {
    public final float a;
    public final int b;

    public g0_2(float ratingValue, int ratingStyle) {
        this.a = ratingValue;
        this.b = ratingStyle;
    }
}
