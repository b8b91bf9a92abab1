// Stand-in for Media3's ParserException (renamed): malformed media data.
package parsing;

import java.io.IOException;

public class ParserException extends IOException {
    public ParserException(String message) {
        super(message);
    }
}
