// Stand-in for media-compat's RatingCompat: a rating value and its style.
package android.support.v4.media;

public final class RatingCompat {
    public final float ratingValue;
    public final int ratingStyle;

    public RatingCompat(float ratingValue, int ratingStyle) {
        this.ratingValue = ratingValue;
        this.ratingStyle = ratingStyle;
    }
}
