// Stand-in for Media3's BitmapUtil (renamed): decode reads length bytes of data with BitmapFactory; a picture it cannot read is a ParserException.
package images;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

import parsing.ParserException;

public final class BitmapReader {
    private BitmapReader() {
    }

    public static Bitmap decode(byte[] data, int length, int maximumOutputDimension) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, length);
        if (bitmap == null) {
            throw new ParserException("Could not decode image data");
        }
        return bitmap;
    }
}
