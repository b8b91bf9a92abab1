// Stand-in for Media3's ParserException (shrunk name): a Media3 ParserException; c(message) is createForMalformedContainer.
package z0;

import androidx.media3.common.C;
import androidx.media3.common.ParserException;

public final class o0_2 extends ParserException {
    private o0_2(String message) {
        super(message, null, true, C.DATA_TYPE_MEDIA);
    }

    public static o0_2 c(String message) {
        return new o0_2(message);
    }
}
