/*
 * The relay's Matroska reading, over the EBML functions AppMediaUtils holds: the segment
 * information with its SeekHead positions, one element header, the TimecodeScale of an Info body and
 * the CueTimes of one track, in microseconds.
 */
package app.matroska;

import app.ebml.EbmlElement;
import app.media.AppMediaUtils;
import app.remux.Metadata;

import ebml.EbmlElementHeader;

public final class EbmlParser {
    private EbmlParser() {
    }

    /** Null when the bytes hold no Segment element. */
    public static Metadata readSegmentInfo(byte[] bytes) {
        return AppMediaUtils.parseSegmentIndex(bytes);
    }

    /** Null when the bytes at offset hold no complete id and size. */
    public static EbmlElement readElementHeader(int offset, byte[] bytes) {
        EbmlElementHeader header = AppMediaUtils.readElementHeader(offset, bytes);
        return header == null ? null : new EbmlElement(header.id, header.size, header.headerLength);
    }

    public static Long readTimecodeScale(int offset, long size, byte[] bytes) {
        return AppMediaUtils.readTimecodeScale(offset, size, bytes);
    }

    public static long[] readCueTimes(byte[] cues, int trackNumber, long timecodeScale) {
        return AppMediaUtils.extractCueTimes(cues, trackNumber, timecodeScale);
    }
}
