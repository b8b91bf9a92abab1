/*
 * Serves a remote Matroska or MPEG-TS file as an HLS VOD stream whose MPEG-TS segments are built
 * on request. The constructor picks the container from the URL extension and builds the matching
 * extractor. prepare() must run once before any other call: it reads the header, chooses one video
 * track and at most one audio track, creates the muxer and fills segmentStartsUs. buildPlaylist()
 * then lists those segments, and each getSegment() call reads one segment's samples through a
 * sample filter and hands them to buildSegment(), which writes the PAT, the PMT and the PES
 * packets. Successive calls share the open source, pendingSamples and lastSegmentIndex, so
 * sequential playback avoids seeks; release() closes the source and frees the audio codecs.
 */
package app.remux;

import app.billing.PcmToAacEncoder;
import app.billing.support.BillingUtils;
import app.ebml.EbmlElement;
import app.matroska.EbmlParser;
import app.util.MultiTypeHolder;

import android.media.MediaCodec;
import android.net.Uri;
import android.util.Log;
import android.util.SparseArray;

import androidx.activity.m0_2;

import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.common.util.Util;

import d3.e0_2;

import e1.p_2;

import io.github.anilbeesetti.nextlib.media3ext.ffdecoder.DecodeurAudioFfmpeg;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

import w1.z_2;

import androidx.media3.common.MimeTypes;
import z0.q_2;

/**
 * Produit à la volée des segments HLS en MPEG-TS depuis une source
 * Matroska ou MPEG-TS distante. La vidéo traverse le muxeur sans
 * réencodage ; l'audio aussi quand son codec est accepté, sinon il est
 * converti en AAC stéréo.
 */
public final class HlsRemuxer {

    /** Délimiteur d'unité d'accès H.264. */
    public static final byte[] AUD_H264 = {0, 0, 0, 1, 9, -16};
    /** Délimiteur d'unité d'accès HEVC. */
    public static final byte[] AUD_HEVC = {0, 0, 0, 1, 70, 1, 80};
    public static final Set<Integer> DOLBY_VISION_HEVC_PROFILES = SetsKt.setOf(new Integer[]{4, 7, 8});

    /**
     * Set by prepare() to the format of the chosen video track; its codec tag is known to be
     * non-null from then on.
     */
    public q_2 videoFormat;
    /**
     * Set by prepare() only when an audio track is chosen; stays null for a video-only stream.
     */
    public q_2 audioFormat;
    /**
     * Non-null for AAC passthrough and for conversion, where prepare() sets it together with
     * audioDecoder; null for audio/mpeg passthrough, whose frames are written without a header.
     */
    public AdtsHeader adtsHeaderWriter;
    /** Conversion audio vers AAC stéréo, null si la piste passe telle quelle. */
    public PcmToAacEncoder audioDecoder;
    /** Muxeur de l'instance ; créé à prepare(), après le choix des pistes. */
    public MultiTypeHolder muxer;
    /**
     * Start time in microseconds of each segment, filled by prepare(); its length is the segment
     * count used by the playlist and by clampTimestamp().
     */
    public long[] segmentStartsUs;
    /**
     * Total duration in microseconds from the seek map; prepare() refuses a missing or
     * non-positive value.
     */
    public long durationUs;
    /**
     * Reset together with pendingVideoData each time the MPEG-TS path seeks, so state from
     * before the seek is not carried into the new segment.
     */
    public boolean videoStarted;
    public byte[] pendingVideoData;
    /**
     * Added to the requested end date in clampTimestamp(); not assigned in this class.
     */
    public long startOffsetUs;
    /** Langue audio préférée, comparée au scoring des pistes. */
    public final String language;
    /** Codecs audio muxés tels quels ; les autres sont convertis en AAC stéréo. */
    public final Set<String> audioMimeTypes;
    /**
     * Passthrough channel limit; a channel count of -1 is also accepted by isSupportedAudio().
     */
    public final int maxChannelCount;
    /**
     * Chosen once from the URL extension; it selects the extractor, the segment grid and the
     * branch taken by getSegment().
     */
    public final ContainerType container;
    public final MediaExtractor demuxeur;
    /**
     * Track keys from the extractor, -1 until prepare() runs; the audio index stays -1 when no
     * audio track is chosen.
     */
    public int videoTrackIndex;
    public int audioTrackIndex;
    /** Segment servi sans seek à la suite du précédent ; -1 = la prochaine livraison démarre par un seek. */
    public int lastSegmentIndex;
    /** Trames lues au-delà du segment servi, reprises par le segment suivant. */
    public final ArrayList<Sample> pendingSamples;
    /**
     * Décalage constant entre pts et dts vidéo.
     * -1 = à calculer sur le premier segment muxé.
     */
    public long ptsOffsetUs;
    public final LinkedHashMap segmentCache;

    /**
     * The extension ts selects MPEG-TS; any other extension, or none, selects Matroska. Only the
     * extractor is built here: nothing is read until prepare().
     */
    public HlsRemuxer(String url, p_2 prepLecture, String language) {
        Set<String> directMimeTypes = SetsKt.setOf(new String[]{"audio/mp4a-latm", "audio/mpeg"});
        this.language = language;
        this.audioMimeTypes = directMimeTypes;
        this.maxChannelCount = 8;
        // extension du chemin, requête exclue
        String path = kotlin.text.StringsKt.substringBefore(url, '?', url);
        String extension = kotlin.text.StringsKt.substringAfterLast(kotlin.text.StringsKt.substringAfterLast(path, '/', path), '.', "").toLowerCase(Locale.ROOT);
        this.container = extension.equals("ts") ? ContainerType.MPEG_TS : ContainerType.MATROSKA;
        Uri uri = Uri.parse(url);
        androidx.media3.extractor.text.SubtitleParser.Factory subtitleParsers = androidx.media3.extractor.text.SubtitleParser.Factory.UNSUPPORTED;
        w1.l_2 extractor = switch (container) {
            case MATROSKA -> new o2.d_2(new o2.b_2(), 0, subtitleParsers);
            case MPEG_TS -> {
                TimestampAdjuster timestamps = new TimestampAdjuster(Long.MAX_VALUE);
                androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory payloadReaders = new androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory(8);
                yield new e0_2(1, 1, subtitleParsers, timestamps, payloadReaders);
            }
        };
        this.demuxeur = new MediaExtractor(uri, prepLecture, extractor);
        this.videoTrackIndex = -1;
        this.audioTrackIndex = -1;
        this.lastSegmentIndex = -1;
        this.pendingSamples = new ArrayList<>();
        this.ptsOffsetUs = -1L;
        this.segmentCache = new LinkedHashMap<>();
    }

    /**
     * Marking the source closed first makes the read loops in prepare() and getSegment() stop at
     * their next check with an IOException. Stopping and releasing the codec sit in separate try
     * blocks, so a failing stop() still lets release() run; the whole teardown holds this object's
     * lock.
     */
    public final void release() {
        MediaExtractor source = demuxeur;
        source.closed = true;
        source.closeSource();
        synchronized (this) {
            PcmToAacEncoder decodeurAudio = this.audioDecoder;
            if (decodeurAudio != null) {
                try {
                    MediaCodec codec = (MediaCodec) decodeurAudio.codec;
                    if (codec != null) {
                        codec.stop();
                    }
                } catch (Throwable e) {
                    kotlin.ResultKt.createFailure(e);
                }
                try {
                    MediaCodec codec = (MediaCodec) decodeurAudio.codec;
                    if (codec != null) {
                        codec.release();
                    }
                } catch (Throwable e) {
                    kotlin.ResultKt.createFailure(e);
                }
                decodeurAudio.codec = null;
                ((DecodeurAudioFfmpeg) decodeurAudio.decoder).liberer();
            }
            this.audioDecoder = null;
        }
    }

    /** Borne une fin de segment entre la date demandée et la place du segment dans la durée totale. */
    public final long clampTimestamp(int segmentIndex, long timestampUs) {
        // Long.MAX_VALUE marks the open end of the last segment and is returned unchanged, so
        // startOffsetUs is never added to it.
        if (timestampUs == Long.MAX_VALUE) return timestampUs;
        // Example: durationUs 10000000, five segments, index 1 and timestamp 6000000 with
        // startOffsetUs 0 give end = 10000000 - 3 * 2000000 = 4000000, then min(6000000,
        // max(6000000, 4000000)) = 6000000. At index 3 with startOffsetUs 500000 and timestamp
        // 3000000, end is 10000000 and the result is min(3500000, 10000000) = 3500000.
        long end = durationUs - (segmentStartsUs.length - 1 - segmentIndex) * 2000000L;
        return Math.min(startOffsetUs + timestampUs, Math.max(timestampUs, end));
    }

    /** Muxe les trames d'un segment en MPEG-TS (PAT, PMT puis PES vidéo et audio). */
    public final byte[] buildSegment(ArrayList<Sample> samples) {
        try {
            ArrayList<Sample> videoSamples = new ArrayList<>();
            for (int i = 0, n = samples.size(); i < n; i++) {
                Sample sample = samples.get(i);
                if (sample.trackId == videoTrackIndex) {
                    videoSamples.add(sample);
                }
            }
            int count = videoSamples.size();
            // pts vidéo dans l'ordre du fichier
            long[] ptsUs = new long[count];
            for (int i = 0; i < count; i++) {
                ptsUs[i] = videoSamples.get(i).timeUs;
            }
            long maxDelayUs = 0L;
            // The offset is measured only on the first segment muxed and then kept, so every later
            // segment uses the same pts-to-dts gap.
            if (ptsOffsetUs < 0L) {
                long[] sorted;
                if (count == 0) {
                    sorted = ptsUs;
                } else {
                    sorted = Arrays.copyOf(ptsUs, count);
                    if (sorted.length > 1) {
                        Arrays.sort(sorted);
                    }
                }
                // plus grande avance d'une image sur l'ordre de présentation
                for (int i = 0; i < count; i++) {
                    // Example: pts in file order 0, 80, 40 sort to 0, 40, 80; the differences are
                    // 0, -40 and 40, so the offset is 40.
                    maxDelayUs = Math.max(maxDelayUs, sorted[i] - ptsUs[i]);
                }
                ptsOffsetUs = maxDelayUs;
            }
            long offsetUs = ptsOffsetUs;
            long[] sorted;
            if (count == 0) {
                sorted = ptsUs;
            } else {
                sorted = Arrays.copyOf(ptsUs, count);
                if (sorted.length > 1) {
                    Arrays.sort(sorted);
                }
            }
            long[] dtsUs = new long[count];
            for (int i = 0; i < count; i++) {
                // Each dts is the sorted pts at the same position minus the offset, so dts grows
                // in decode order. With the example above this gives -40, 0, 40.
                dtsUs[i] = sorted[i] - offsetUs;
            }
            // un dts ne dépasse ni son pts ni le dts suivant
            for (int i = count - 1; i >= 0; i--) {
                // The backward pass caps each dts at its own pts and at the next dts, keeping dts
                // <= pts and non-decreasing. With the example, 40 stays under pts 40, 0 stays
                // under min(80, 40) and -40 stays under min(0, 0).
                long limit = i + 1 < count ? Math.min(ptsUs[i], dtsUs[i + 1]) : ptsUs[i];
                if (dtsUs[i] > limit) {
                    dtsUs[i] = limit;
                }
            }
            // The write loop below visits samples with audio interleaved, so each video sample's
            // dts is looked up here by sample rather than by position.
            HashMap<Sample, Long> dtsBySample = new HashMap<>(videoSamples.size() * 2);
            for (int i = 0, n = videoSamples.size(); i < n; i++) {
                dtsBySample.put(videoSamples.get(i), dtsUs[i]);
            }
            int totalSize = 0;
            for (int i = 0, n = samples.size(); i < n; i++) {
                totalSize += samples.get(i).data.length;
            }
            // Capacity is the payload total plus a tenth plus 4096 bytes; for example, 100000
            // payload bytes give 114096.
            ByteArrayOutputStream stream = new ByteArrayOutputStream(totalSize * 11 / 10 + 4096);
            MultiTypeHolder muxer = this.muxer;
            // PAT : programme 1, PMT sur le PID 0x1000
            muxer.writeSection(stream, 0, MultiTypeHolder.buildSection(0, new byte[]{0, 1, -16, 0}));
            // PMT : PCR sur le PID vidéo 0x100, audio sur 0x101
            ByteArrayOutputStream pmt = new ByteArrayOutputStream();
            pmt.write(225);
            pmt.write(0);
            pmt.write(240);
            pmt.write(0);
            // Video goes on PID 256, and audio on PID 257 only when the muxer has an audio stream
            // type, so a video-only source gets a PMT with one stream.
            MultiTypeHolder.writeStreamInfo(pmt, muxer.count, 256);
            Integer audioType = (Integer) muxer.value;
            if (audioType != null) {
                MultiTypeHolder.writeStreamInfo(pmt, audioType.intValue(), 257);
            }
            byte[] pmtBody = pmt.toByteArray();
            muxer.writeSection(stream, 4096, MultiTypeHolder.buildSection(2, pmtBody));

            byte[] parameterSets = new byte[0];
            // Every entry of videoFormat.q is folded in order through ArraysKt.plus, and the result is
            // inserted ahead of keyframes below.
            for (byte[] csd : (List<byte[]>) videoFormat.q) {
                parameterSets = kotlin.collections.ArraysKt.plus(parameterSets, csd);
            }
            Integer videoCodec = RelayManager.videoCodecTag(videoFormat);
            // Tag 36 selects the HEVC delimiter and NAL type rules; any other tag uses the H.264
            // ones.
            boolean hevc = videoCodec != null && videoCodec.intValue() == 36;
            byte[] aud = hevc ? AUD_HEVC : AUD_H264;
            boolean firstVideo = true;
            for (int i = 0, n = samples.size(); i < n; i++) {
                Sample sample = samples.get(i);
                long timeUs = sample.timeUs;
                byte[] data = sample.data;
                if (sample.trackId == videoTrackIndex) {
                    // The first video sample of each segment gets the parameter sets even when it
                    // is not a keyframe, so the segment carries them whatever sample it starts
                    // with.
                    boolean withParameterSets = sample.keyframe || firstVideo;
                    int nalHeader = -1;
                    // A four-byte start code puts the NAL header at byte 4 and a three-byte one at
                    // byte 3; with neither, nalHeader stays -1 and the sample counts as having no
                    // delimiter.
                    if (data.length > 4 && data[0] == 0 && data[1] == 0 && data[2] == 0 && data[3] == 1) {
                        nalHeader = data[4] & 0xff;
                    } else if (data.length > 3 && data[0] == 0 && data[1] == 0 && data[2] == 1) {
                        nalHeader = data[3] & 0xff;
                    }
                    // NAL unit type 35 in HEVC and type 9 in H.264 are access unit delimiters.
                    boolean startsWithAud = nalHeader >= 0
                            && (hevc ? (nalHeader >> 1 & 0x3f) == 35 : (nalHeader & 0x1f) == 9);
                    // An ordinary frame only gets a delimiter when it lacks one; its bytes are
                    // otherwise left untouched.
                    if (!withParameterSets) {
                        if (!startsWithAud) {
                            data = kotlin.collections.ArraysKt.plus(aud, data);
                        }
                    } else if (startsWithAud) {
                        // paramètres insérés juste après l'AUD, devant le code de début suivant
                        int split = 3;
                        // The search begins at byte 3, past the leading start code. Example: 00 00
                        // 00 01 09 F0 00 00 00 01 … matches 00 00 01 at byte 7; byte 6 is zero, so
                        // split becomes 6 and the parameter sets land right after the six-byte
                        // delimiter.
                        while (split + 2 < data.length
                                && (data[split] != 0 || data[split + 1] != 0 || data[split + 2] != 1)) {
                            split++;
                        }
                        // With no further start code the parameter sets are appended at the end; a
                        // zero just before a match belongs to a four-byte start code, so split
                        // steps back to keep that code whole after the inserted bytes.
                        if (split + 2 >= data.length) {
                            split = data.length;
                        } else if (data[split - 1] == 0) {
                            split--;
                        }
                        data = kotlin.collections.ArraysKt.plus(kotlin.collections.ArraysKt.plus(kotlin.collections.ArraysKt.copyOfRange(data, 0, split), parameterSets),
                                kotlin.collections.ArraysKt.copyOfRange(data, split, data.length));
                    } else {
                        // Without a leading delimiter the order is delimiter, parameter sets, then
                        // the original sample.
                        data = kotlin.collections.ArraysKt.plus(kotlin.collections.ArraysKt.plus(aud, parameterSets), data);
                    }
                    long ptsTicks = RelayManager.toMpegTicks(timeUs);
                    // The dts comes from the map built above, so it is the clamped decode time and
                    // not the sample's own time.
                    long dtsTicks = RelayManager.toMpegTicks(((Number) MapsKt.getValue(dtsBySample, sample)).longValue());
                    muxer.writeTsPackets(stream, 256, 224, ptsTicks, dtsTicks, data, dtsTicks, sample.keyframe);
                    firstVideo = false;
                    continue;
                }
                PcmToAacEncoder decodeur = audioDecoder;
                // Passthrough audio: AAC gets an ADTS header sized to the frame, and audio/mpeg is
                // written as read.
                if (decodeur == null) {
                    AdtsHeader adts = this.adtsHeaderWriter;
                    if (adts != null) {
                        data = kotlin.collections.ArraysKt.plus(adts.build(data.length), data);
                    }
                    muxer.writeAudioPes(stream, RelayManager.toMpegTicks(timeUs), data);
                } else {
                    List frames;
                    try {
                        // A converted input may yield any number of encoded frames, each with its
                        // own time, so the PES times follow the encoder output rather than the
                        // input sample.
                        frames = decodeur.transcode(timeUs, data);
                    } catch (Exception e) {
                        // une erreur de lecture remonte ; une trame illisible est sautée
                        if (e instanceof IOException) {
                            // Read errors abort the whole segment; any other error drops only this
                            // input frame and lets muxing go on.
                            throw e;
                        }
                        Log.w("ObverelRelais",
                                "trame audio à " + timeUs / 1000 + " ms ignorée : "
                                        + e.getClass().getSimpleName());
                        frames = kotlin.collections.EmptyList.INSTANCE;
                    }
                    for (Packet frame : (List<Packet>) frames) {
                        long frameTimeUs = frame.timeUs;
                        byte[] frameData = frame.data;
                        long ptsTicks = RelayManager.toMpegTicks(frameTimeUs);
                        AdtsHeader adts = this.adtsHeaderWriter;
                        // adtsHeaderWriter is never null here, because prepare() always sets it
                        // when it creates audioDecoder.
                        muxer.writeAudioPes(stream, ptsTicks, kotlin.collections.ArraysKt.plus(adts.build(frameData.length), frameData));
                    }
                }
            }
            return stream.toByteArray();
        } catch (Throwable thrown) {
            // Errors, including checked ones, are rethrown as they are, without wrapping.
            throw rethrow(thrown);
        }
    }

    /** Playlist VOD des segments ; segmentUri donne l'adresse du segment d'indice donné. */
    public final String buildPlaylist(m0_2 segmentUri) {
        long[] starts = this.segmentStartsUs;
        Double maxDuration = null;
        long end = this.durationUs;
        // Only Matroska segments are marked independent, because there the segment starts come
        // from the video key-frame index.
        boolean independent = this.container == ContainerType.MATROSKA;
        int count = starts.length;
        double[] durations = new double[count];
        for (int i = 0; i < count; i++) {
            long length = (i + 1 < starts.length ? starts[i + 1] : end) - starts[i];
            // Each length is at least 1 µs, so equal starts still give a positive duration,
            // printed as 0.000. Example: starts 0, 4000000, 9000000 with end 10000000 give 4.000,
            // 5.000 and 1.000.
            if (length < 1L) {
                length = 1L;
            }
            durations[i] = length / 1E06;
        }
        if (count != 0) {
            double max = durations[0];
            for (int i = 1; i < count; i++) {
                max = Math.max(max, durations[i]);
            }
            maxDuration = max;
        }
        // The target is the longest duration rounded up, 5 in the example, or 1 when there are no
        // segments.
        int targetDuration = (int) Math.ceil(maxDuration != null ? maxDuration.doubleValue() : 1.0);
        StringBuilder builder = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-PLAYLIST-TYPE:VOD\n");
        if (independent) {
            builder.append("#EXT-X-INDEPENDENT-SEGMENTS\n");
        }
        builder.append("#EXT-X-TARGETDURATION:");
        builder.append(targetDuration);
        builder.append("\n#EXT-X-MEDIA-SEQUENCE:0\n");
        for (int i = 0; i < count; i++) {
            builder.append("#EXTINF:");
            // Locale.ROOT keeps a dot as the decimal separator whatever the device locale.
            builder.append(String.format(Locale.ROOT, "%.3f", durations[i]));
            builder.append(",\n");
            builder.append((String) segmentUri.invoke(Integer.valueOf(i)));
            builder.append('\n');
        }
        return builder.append("#EXT-X-ENDLIST\n").toString();
    }

    /**
     * Lit l'en-tête, choisit les pistes vidéo et audio, prépare le muxeur
     * et calcule les débuts de segments.
     */
    public final void prepare() {
        try {
            MediaExtractor source = demuxeur;
            source.extractor.f(source);
            source.openAt(0L);
            kotlin.jvm.functions.Function0 ready = new f0.j_2(1, source);
            // The header is pulled until ready.b() reports true. A result of -1 from h() ends
            // input early, and 1 means the source must be reopened at source.positionHolder.a before
            // reading on; the closed checks let release() end the wait.
            while (!(Boolean) ready.invoke()) {
                if (source.closed) {
                    throw new IOException("source fermée");
                }
                w1.i loader = source.loader;
                if (loader == null) {
                    throw new IOException("source fermée");
                }
                int result = source.extractor.h(loader, source.positionHolder);
                if (result == -1) {
                    break;
                }
                if (result != 1) {
                    continue;
                }
                source.openAt(source.positionHolder.a);
            }
            if (container == ContainerType.MPEG_TS) {
                long first = source.minTimestamp;
                // Long.MAX_VALUE means no timestamp was seen, and timeOffset is then left
                // as it was.
                if (first != Long.MAX_VALUE) {
                    source.timeOffset = first;
                }
            }
            // Only tracks whose buffer already holds a format are considered, keyed by their
            // extractor track key.
            kotlin.collections.builders.MapBuilder builder = new kotlin.collections.builders.MapBuilder(8);
            SparseArray tracks = source.tracks;
            for (int i = 0, n = tracks.size(); i < n; i++) {
                q_2 format = ((SampleBuffer) tracks.valueAt(i)).format;
                if (format != null) {
                    builder.put(tracks.keyAt(i), format);
                }
            }
            Map formats = MapsKt.build(builder);
            Map.Entry video = null;
            for (Object item : formats.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                // The first entry whose mime passes MimeTypes.isVideo becomes the video track; a stream
                // without one, or with a video codec that has no tag, is rejected.
                if (MimeTypes.isVideo(((q_2) entry.getValue()).n)) {
                    video = entry;
                    break;
                }
            }
            if (video == null) {
                throw new StreamException("aucune piste vidéo", 0);
            }
            if (RelayManager.videoCodecTag((q_2) video.getValue()) == null) {
                throw new StreamException("vidéo " + ((q_2) video.getValue()).n);
            }
            this.videoTrackIndex = ((Number) video.getKey()).intValue();
            this.videoFormat = (q_2) video.getValue();

            ArrayList<Map.Entry> audios = new ArrayList<>();
            for (Object item : formats.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                if (MimeTypes.isAudio(((q_2) entry.getValue()).n)) {
                    audios.add(entry);
                }
            }
            // pistes muxables telles quelles ou décodables par ffmpeg
            ArrayList<Map.Entry> acceptables = new ArrayList<>();
            for (int i = 0, n = audios.size(); i < n; i++) {
                Map.Entry entry = audios.get(i);
                q_2 format = (q_2) entry.getValue();
                // A track that cannot be passed through is kept only when DecodeurAudioFfmpeg
                // accepts its mime. A throwing check is turned by kotlin.ResultKt.createFailure into a value, and a
                // kotlin.Result.Failure result counts as not supported.
                if (!isSupportedAudio(format)) {
                    Object supported;
                    try {
                        supported = DecodeurAudioFfmpeg.prendEnCharge(format.n);
                    } catch (Throwable e) {
                        supported = kotlin.ResultKt.createFailure(e);
                    }
                    if (supported instanceof kotlin.Result.Failure) {
                        supported = Boolean.FALSE;
                    }
                    if (!(Boolean) supported) {
                        continue;
                    }
                }
                acceptables.add(entry);
            }
            Map.Entry best = null;
            int bestScore = 0;
            for (Map.Entry candidate : acceptables) {
                int score = scoreAudioFormat((q_2) candidate.getValue());
                // The comparison is strict, so among tracks with equal scores the earliest one
                // wins.
                if (best == null || bestScore < score) {
                    best = candidate;
                    bestScore = score;
                }
            }
            // A source whose audio tracks are all unusable is rejected with their names listed; a
            // source with no audio at all continues as video-only.
            if (best == null && !audios.isEmpty()) {
                String names = q9.h_2.Z(audios, null, null, null, new m0_2(18), 31);
                throw new StreamException("audio " + names);
            }
            Integer audioCodec;
            if (best != null) {
                this.audioTrackIndex = ((Number) best.getKey()).intValue();
                this.audioFormat = (q_2) best.getValue();
                q_2 format = (q_2) best.getValue();
                if (isSupportedAudio(format)) {
                    audioCodec = RelayManager.audioCodecTag(format);
                    // Only AAC needs an ADTS writer, built from the entry of format.q chosen by
                    // CollectionsKt.firstOrNull, from format.E and from the channel count format.D.
                    if (Objects.equals(format.n, "audio/mp4a-latm")) {
                        List csd = format.q;
                        byte[] audioSpecificConfig = (byte[]) kotlin.collections.CollectionsKt.firstOrNull(csd);
                        this.adtsHeaderWriter = new AdtsHeader(audioSpecificConfig, format.E, format.D);
                    }
                } else {
                    PcmToAacEncoder decodeur;
                    try {
                        // Any failure to build the converter is turned into a StreamException
                        // naming the mime.
                        decodeur = new PcmToAacEncoder(format);
                    } catch (Exception e) {
                        throw new StreamException("conversion audio " + format.n + " impossible : "
                                + e.getClass().getSimpleName());
                    }
                    this.audioDecoder = decodeur;
                    // 15 : AAC ADTS
                    audioCodec = 15;
                    // Converted audio is always described to the ADTS writer as two channels at
                    // the converter's sample rate, with no configuration bytes.
                    this.adtsHeaderWriter = new AdtsHeader(null, decodeur.sampleRate, 2);
                }
            } else {
                audioCodec = null;
            }
            Integer videoCodec = RelayManager.videoCodecTag(this.videoFormat);
            // The unboxing cannot fail: this is the same format whose tag was checked non-null
            // above.
            int videoStreamType = videoCodec;
            this.muxer = new MultiTypeHolder(audioCodec, videoStreamType);

            z_2 seekMap = source.seekMap;
            long duration = seekMap != null ? seekMap.j() : -9223372036854775807L;
            // The sentinel is the same value used when seekMap is null; either it or a
            // non-positive duration stops preparation, since segment starts and the playlist need
            // a length.
            if (duration == -9223372036854775807L || duration <= 0L) {
                throw new StreamException("durée inconnue", 0);
            }
            this.durationUs = duration;
            // Header reading is finished; later reads go through seekTo() in getSegment().
            source.closeSource();

            switch (container) {
                case MPEG_TS -> {
                    // grille fixe d'une seconde
                    int count = (int) (durationUs / 1000000L) + 1;
                    long[] grid = new long[count];
                    for (int i = 0; i < count; i++) {
                        grid[i] = i * 1000000L;
                    }
                    segmentStartsUs = BillingUtils.toSegmentStarts(grid, durationUs);
                }
                case MATROSKA -> {
                    z_2 cueMap = source.seekMap;
                    // Without a w1.h_2 seek map there are no key-frame positions to cut at, so the
                    // file is rejected.
                    w1.h_2 cues = cueMap instanceof w1.h_2 chunkIndex ? chunkIndex : null;
                    if (cues == null) {
                        throw new StreamException("fichier sans index d'images clés", 0);
                    }
                    // This merged index is the fallback used when the per-track Cues cannot be
                    // read.
                    long[] timesUs = cues.e;
                    int videoTrack = videoTrackIndex;
                    // index des seules images clés vidéo, lu dans l'élément Cues
                    long[] videoCues;
                    Object parsed;
                    try {
                        parsed = null;
                        // Only the first 262144 bytes are read to find the segment information and
                        // its seek positions.
                        Metadata info = EbmlParser.readSegmentInfo(source.readBytes(262144, 0L));
                        if (info != null) {
                            HashMap seekPositions = info.seekPositions;
                            long dataOffset = info.dataOffset;
                            // 0x1C53BB6B : Cues
                            Long cuesOffset = (Long) seekPositions.get(475249515L);
                            if (cuesOffset != null) {
                                // Seek positions are relative to the segment data start, so
                                // dataOffset is added to get an absolute byte position.
                                long cuesPosition = cuesOffset + dataOffset;
                                EbmlElement cuesHeader = EbmlParser.readElementHeader(0,
                                        source.readBytes(16, cuesPosition));
                                if (cuesHeader != null) {
                                    long cuesSize = cuesHeader.size;
                                    // The header must carry the Cues id and a size between 1 and
                                    // 33554432 bytes; otherwise parsed stays null and the merged
                                    // index is used.
                                    if (cuesHeader.id == 475249515L && cuesSize > 0L && cuesSize <= 33554432L) {
                                        Long scale = info.timecodeScale;
                                        long timecodeScale;
                                        if (scale == null) {
                                            // 0x1549A966 : Info
                                            Number infoOffset = (Long) seekPositions.get(357149030L);
                                            if (infoOffset != null) {
                                                byte[] bytes = source.readBytes(256, dataOffset + infoOffset.longValue());
                                                EbmlElement infoHeader = EbmlParser.readElementHeader(0, bytes);
                                                if (infoHeader != null) {
                                                    scale = EbmlParser.readTimecodeScale(infoHeader.headerSize,
                                                            infoHeader.size, bytes);
                                                } else {
                                                    scale = null;
                                                }
                                            } else {
                                                scale = null;
                                            }
                                            // With no scale in the segment information or the Info
                                            // element, the code falls back to 1000000.
                                            timecodeScale = scale == null ? 1000000L : scale;
                                        } else {
                                            timecodeScale = scale;
                                        }
                                        long[] cueTimes = EbmlParser.readCueTimes(
                                                source.readBytes((int) cuesSize, cuesPosition + cuesHeader.headerSize),
                                                videoTrack, timecodeScale);
                                        // An empty list counts as unreadable, so the merged index
                                        // takes over.
                                        parsed = cueTimes.length == 0 ? null : cueTimes;
                                    }
                                }
                            }
                        }
                    } catch (Throwable e) {
                        // Any error while reading the Cues is caught here, and the merged index is
                        // used, with a warning.
                        parsed = kotlin.ResultKt.createFailure(e);
                    }
                    videoCues = (long[]) (parsed instanceof kotlin.Result.Failure ? null : parsed);
                    if (videoCues == null) {
                        Log.w("ObverelRelais",
                                "index par piste illisible : index fusionné (" + timesUs.length + " points)");
                    } else {
                        timesUs = videoCues;
                    }
                    segmentStartsUs = BillingUtils.toSegmentStarts(timesUs, durationUs);
                }
            }

            Integer videoTrack = videoTrackIndex;
            int audioTrack = this.audioTrackIndex;
            // Only the chosen tracks are passed to the source; the set keeps video first and skips
            // a missing audio track.
            Integer[] selection = {videoTrack, audioTrack == -1 ? null : Integer.valueOf(audioTrack)};
            LinkedHashSet<Integer> selected = new LinkedHashSet<>();
            for (Integer track : selection) {
                if (track != null) {
                    selected.add(track);
                }
            }
            source.selectedTracks = selected;

            String audioMime = audioFormat != null ? audioFormat.n : null;
            String audioLanguage = audioFormat != null ? audioFormat.d : null;
            String conversion = audioDecoder != null ? " → AAC stéréo" : "";
            Log.d("ObverelRelais",
                    "préparé : " + videoFormat.n + " " + videoFormat.u + "x" + videoFormat.v + ", audio "
                            + audioMime + " " + audioLanguage + conversion + ", " + segmentStartsUs.length
                            + " segments");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Lit et muxe le segment demandé. Un segment qui suit le précédent
     * reprend la lecture là où elle s'était arrêtée ; sinon la source est
     * repositionnée.
     */
    public final byte[] getSegment(int index) {
        try {
            ArrayList<Sample> reserve = pendingSamples;
            MediaExtractor source = demuxeur;
            long endUs = Long.MAX_VALUE;
            // The MPEG-TS branch cuts on a fixed time grid and so must start reading before the
            // segment; Matroska below seeks straight to a key-frame start.
            if (container == ContainerType.MPEG_TS) {
                long[] starts = segmentStartsUs;
                long startUs = starts[index];
                int next = index + 1;
                if (next < starts.length) {
                    endUs = starts[next];
                }
                boolean changedSegment = lastSegmentIndex != index;
                kotlin.jvm.internal.Ref.LongRef endLimit = new kotlin.jvm.internal.Ref.LongRef();
                // A segment reached without a seek ends at the raw next start; one continued from
                // the previous read uses clampTimestamp(). For the last segment both give
                // Long.MAX_VALUE.
                endLimit.element = changedSegment ? endUs : clampTimestamp(index, endUs);
                ArrayList<Sample> collectedSamples = new ArrayList<>();
                ArrayList<Sample> earlySamples = new ArrayList<>();
                kotlin.jvm.internal.Ref.LongRef firstKeyframeUs = new kotlin.jvm.internal.Ref.LongRef();
                firstKeyframeUs.element = Long.MIN_VALUE;
                kotlin.jvm.internal.Ref.BooleanRef done = new kotlin.jvm.internal.Ref.BooleanRef();
                if (changedSegment) {
                    // After a seek, leftover samples and codec buffers belong to another position,
                    // so the reserve is emptied and the decoder and encoder are flushed.
                    reserve.clear();
                    PcmToAacEncoder decodeur = audioDecoder;
                    if (decodeur != null) {
                        ((DecodeurAudioFfmpeg) decodeur.decoder).vider();
                        try {
                            MediaCodec codec = (MediaCodec) decodeur.codec;
                            if (codec != null) {
                                codec.flush();
                            }
                        } catch (Throwable e) {
                            kotlin.ResultKt.createFailure(e);
                        }
                    }
                    videoStarted = false;
                    pendingVideoData = null;
                    // préroulage de 2 s avant le début du segment
                    long seekUs = startUs - 2000000L;
                    // Reading starts 2 s before the segment, but never before 0; for example, a
                    // start at 1500000 µs seeks to 0.
                    source.seekTo(seekUs < 0L ? 0L : seekUs);
                } else {
                    // On a continuation the reserved samples open this segment, and the reserve is
                    // emptied so they are not used twice.
                    collectedSamples.addAll(reserve);
                    reserve.clear();
                }
                // The filter gathers the samples for this segment and sets done.element when the segment
                // is complete.
                source.sampleSink = new KeyframeFilter(this, done, firstKeyframeUs, collectedSamples, startUs,
                        earlySamples, endLimit, index, endUs);
                boolean complete;
                while (true) {
                    if (done.element) {
                        complete = true;
                        break;
                    }
                    if (source.closed) {
                        throw new IOException("source fermée");
                    }
                    w1.i loader = source.loader;
                    if (loader == null) {
                        throw new IOException("source fermée");
                    }
                    int result = source.extractor.h(loader, source.positionHolder);
                    if (result == -1) {
                        complete = false;
                        break;
                    }
                    if (result != 1) {
                        continue;
                    }
                    source.openAt(source.positionHolder.a);
                }
                // Only a segment ended by the filter lets the next index continue without seeking;
                // reaching end of input sets -1 so the next request seeks.
                lastSegmentIndex = complete ? next : -1;
                return buildSegment(collectedSamples);
            }
            long[] starts = segmentStartsUs;
            long startUs = starts[index];
            int next = index + 1;
            long segmentEndUs = next < starts.length ? starts[next] : endUs;
            boolean changedSegment = lastSegmentIndex != index;
            ArrayList<Sample> collectedSamples = new ArrayList<>();
            kotlin.jvm.internal.Ref.BooleanRef started = new kotlin.jvm.internal.Ref.BooleanRef();
            // A continued segment counts as already started; after a seek, started is left for
            // PreRollFilter to set.
            started.element = !changedSegment;
            kotlin.jvm.internal.Ref.BooleanRef done = new kotlin.jvm.internal.Ref.BooleanRef();
            if (changedSegment) {
                reserve.clear();
                PcmToAacEncoder decodeur = audioDecoder;
                if (decodeur != null) {
                    ((DecodeurAudioFfmpeg) decodeur.decoder).vider();
                    try {
                        MediaCodec codec = (MediaCodec) decodeur.codec;
                        if (codec != null) {
                            codec.flush();
                        }
                    } catch (Throwable e) {
                        kotlin.ResultKt.createFailure(e);
                    }
                }
                // Matroska segment starts are key-frame times, so the seek lands exactly on the
                // start with no pre-roll.
                source.seekTo(startUs);
            } else {
                collectedSamples.addAll(reserve);
                reserve.clear();
            }
            source.sampleSink = new PreRollFilter(done, this, segmentEndUs, started, collectedSamples, startUs,
                    changedSegment);
            boolean complete;
            while (true) {
                if (done.element) {
                    complete = true;
                    break;
                }
                if (source.closed) {
                    throw new IOException("source fermée");
                }
                w1.i loader = source.loader;
                if (loader == null) {
                    throw new IOException("source fermée");
                }
                int result = source.extractor.h(loader, source.positionHolder);
                if (result == -1) {
                    complete = false;
                    break;
                }
                if (result != 1) {
                    continue;
                }
                source.openAt(source.positionHolder.a);
            }
            // Same rule as the MPEG-TS branch: a complete segment lets index + 1 continue from
            // here, and anything else forces a seek.
            lastSegmentIndex = complete ? next : -1;
            return buildSegment(collectedSamples);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /** Vrai si la piste audio peut être muxée telle quelle. */
    public final boolean isSupportedAudio(q_2 format) {
        // The mime must pass CollectionsKt.contains against audioMimeTypes and have a codec tag; then a channel
        // count of -1 or at most maxChannelCount is accepted.
        if (kotlin.collections.CollectionsKt.contains(audioMimeTypes, format.n) && RelayManager.audioCodecTag(format) != null) {
            int channels = format.D;
            if (channels == -1 || channels <= maxChannelCount) {
                return true;
            }
        }
        return false;
    }

    /** Score d'une piste audio : langue préférée, puis piste par défaut, puis lecture directe. */
    public final int scoreAudioFormat(q_2 format) {
        String trackLanguage = format.d;
        String preferred = this.language;
        int score;
        if (preferred != null && trackLanguage != null && Objects.equals(Util.normalizeLanguageCode(trackLanguage), preferred)) {
            score = 100;
        } else {
            score = 0;
        }
        // The language match adds 100 and the default flag adds 10, so language outweighs
        // everything else; passthrough adds 2 against 1 for conversion. Example: matching
        // language, default and passthrough give 112, while a conversion-only track with neither
        // gives 1.
        return ((format.e & 1) != 0 ? score + 10 : score) + (isSupportedAudio(format) ? 2 : 1);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable lets any Throwable leave unchecked; the method never
        // returns, and its return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
