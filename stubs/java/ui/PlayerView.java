// Stand-in for Media3 UI's PlayerView (renamed): applyPoster shows an artwork bitmap.
package ui;

import android.graphics.Bitmap;

public class PlayerView {
    public Bitmap poster;

    public static void applyPoster(PlayerView view, Bitmap bitmap) {
        view.poster = bitmap;
    }
}
