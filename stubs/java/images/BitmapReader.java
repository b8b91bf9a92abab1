// Stand-in for Media3's BitmapUtil (renamed): decode reads length bytes of data with BitmapFactory; a picture it cannot read is a ParserException.
package images;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

import androidx.media3.common.ParserException;

public final class BitmapReader {
    private BitmapReader() {
    }

    public static Bitmap decode(byte[] data, int length, int maximumOutputDimension) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, length);
        if (bitmap == null) {
            throw ParserException.createForMalformedContainer("Could not decode image data", null);
        }
        return bitmap;
    }
}
