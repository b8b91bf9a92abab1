// Stand-in for Media3's MediaCodecSelector (renamed): the decoders to try for a MIME type, best first.
package codec;

import java.util.List;

public interface DecoderSelector {
    List getDecoders(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws DecoderQueryException;
}
