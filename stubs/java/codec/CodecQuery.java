// Stand-in for Media3's MediaCodecUtil (renamed): getDecoderInfos hands on to the real MediaCodecUtil, which reads the device's codec list.
package codec;

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import java.util.ArrayList;
import java.util.List;

public final class CodecQuery {
    private CodecQuery() {
    }

    public static List<CodecInfo> getDecoderInfos(String mimeType, boolean secure, boolean tunneling) throws DecoderQueryException {
        try {
            List<CodecInfo> infos = new ArrayList<>();
            for (MediaCodecInfo info : MediaCodecUtil.getDecoderInfos(mimeType, secure, tunneling)) {
                infos.add(new CodecInfo(info.name));
            }
            return infos;
        } catch (MediaCodecUtil.DecoderQueryException e) {
            throw new DecoderQueryException(e);
        }
    }
}
