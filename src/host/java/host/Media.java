/*
 * The host's part, not the app's: media files for the local server, written in code so that no
 * binary sits in the repository. A WAV file is a 440 Hz tone (8 kHz, mono, 16 bits); an AMR file
 * is a run of silent AMR-NB frames and may end with bytes that no frame header can start with
 * (garbage), as a broken stream does. An MKV file holds two audio tracks (PCM, French and English)
 * and two SubRip subtitle tracks (French and English, not default), one cluster a second, with Cues.
 */
package host;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

public final class Media {
    private Media() {
    }

    /** Writes file (its extension tells wav, mkv or amr) with seconds of media, then garbage bytes (amr only). */
    public static void write(File file, int seconds, int garbage) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), file.getName().endsWith(".wav") ? wav(seconds) : file.getName().endsWith(".mkv") ? mkv(seconds) : amr(seconds, garbage));
    }

    public static byte[] wav(int seconds) {
        return wav(seconds, 8000, 1);
    }

    /** The tone at another sample rate and channel count (48000 and 2 make 192 kB a second). */
    public static byte[] wav(int seconds, int rate, int channels) {
        int samples = rate * seconds * channels;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes())
                .putInt(16).putShort((short) 1).putShort((short) channels).putInt(rate).putInt(rate * 2 * channels)
                .putShort((short) (2 * channels)).putShort((short) 16).put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            wav.putShort((short) (3000 * Math.sin(2 * Math.PI * 440 * (i / channels) / rate)));
        }
        return wav.array();
    }

    public static byte[] amr(int seconds, int garbage) {
        // "#!AMR\n", then 50 frames a second of AMR-NB 12.2 kbit/s (header 0x3C, 32 bytes each), then
        // garbage bytes 0xFF, whose padding bits no frame header may have.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write("#!AMR\n".getBytes(), 0, 6);
        byte[] frame = new byte[32];
        frame[0] = 0x3C;
        for (int i = 0; i < seconds * 50; i++) {
            out.write(frame, 0, frame.length);
        }
        for (int i = 0; i < garbage; i++) {
            out.write(0xFF);
        }
        return out.toByteArray();
    }

    /** Matroska: 2 PCM audio tracks (8 kHz mono, silent) and 2 SubRip tracks, a cluster a second, Cues before the clusters. */
    public static byte[] mkv(int seconds) {
        byte[] info = ebml(0x1549A966, cat(uint(0x2AD7B1, 1000000), ebml(0x4489, ByteBuffer.allocate(8).putDouble(seconds * 1000.0).array())));
        byte[] tracks = ebml(0x1654AE6B, cat(
                track(1, 2, "A_PCM/INT/LIT", "fre", "Français", true),
                track(2, 2, "A_PCM/INT/LIT", "eng", "English", false),
                track(3, 0x11, "S_TEXT/UTF8", "fre", "Français", false),
                track(4, 0x11, "S_TEXT/UTF8", "eng", "English", false)));
        byte[][] clusters = new byte[seconds][];
        for (int s = 0; s < seconds; s++) {
            byte[] pcm = new byte[16000];
            clusters[s] = ebml(0x1F43B675, cat(uint(0xE7, s * 1000L),
                    ebml(0xA3, cat(new byte[]{(byte) 0x81, 0, 0, (byte) 0x80}, pcm)),
                    ebml(0xA3, cat(new byte[]{(byte) 0x82, 0, 0, (byte) 0x80}, pcm)),
                    ebml(0xA0, cat(ebml(0xA1, cat(new byte[]{(byte) 0x83, 0, 0, 0}, ("Réplique " + (s + 1)).getBytes(java.nio.charset.StandardCharsets.UTF_8))), uint(0x9B, 900))),
                    ebml(0xA0, cat(ebml(0xA1, cat(new byte[]{(byte) 0x84, 0, 0, 0}, ("Line " + (s + 1)).getBytes(java.nio.charset.StandardCharsets.UTF_8))), uint(0x9B, 900)))));
        }
        // Cluster positions are written on 8 bytes: the Cues' length, hence the clusters' offsets, is known beforehand.
        byte[] cues = cues(clusters, 0);
        cues = cues(clusters, info.length + tracks.length + cues.length);
        byte[] head = ebml(0x1A45DFA3, cat(uint(0x4286, 1), uint(0x42F7, 1), uint(0x42F2, 4), uint(0x42F3, 8),
                ebml(0x4282, "matroska".getBytes()), uint(0x4287, 4), uint(0x4285, 2)));
        return cat(head, ebml(0x18538067, cat(info, tracks, cues, cat(clusters))));
    }

    private static byte[] cues(byte[][] clusters, long position) {
        byte[][] points = new byte[clusters.length][];
        for (int s = 0; s < clusters.length; s++) {
            points[s] = ebml(0xBB, cat(uint(0xB3, s * 1000L), ebml(0xB7, cat(uint(0xF7, 1), fixed(0xF1, position)))));
            position += clusters[s].length;
        }
        return ebml(0x1C53BB6B, cat(points));
    }

    private static byte[] track(int number, int type, String codec, String language, String name, boolean isDefault) {
        byte[] audio = type == 2 ? ebml(0xE1, cat(ebml(0xB5, ByteBuffer.allocate(8).putDouble(8000.0).array()), uint(0x9F, 1), uint(0x6264, 16))) : new byte[0];
        return ebml(0xAE, cat(uint(0xD7, number), uint(0x73C5, number), uint(0x83, type), uint(0x88, isDefault ? 1 : 0),
                ebml(0x86, codec.getBytes()), ebml(0x22B59C, language.getBytes()),
                ebml(0x536E, name.getBytes(java.nio.charset.StandardCharsets.UTF_8)), audio));
    }

    /** An element: its id, an 8-byte size, the body. */
    private static byte[] ebml(int id, byte[] body) {
        ByteBuffer element = ByteBuffer.allocate(4 + 8 + body.length);
        for (int shift = 24; shift >= 0; shift -= 8) if ((id >>> shift) != 0 || element.position() > 0) element.put((byte) (id >>> shift));
        element.put((byte) 0x01).put(java.util.Arrays.copyOfRange(ByteBuffer.allocate(8).putLong(body.length).array(), 1, 8)).put(body);
        return java.util.Arrays.copyOf(element.array(), element.position());
    }

    private static byte[] uint(int id, long value) {
        int length = 1;
        while (length < 8 && (value >>> (8 * length)) != 0) length++;
        return ebml(id, java.util.Arrays.copyOfRange(ByteBuffer.allocate(8).putLong(value).array(), 8 - length, 8));
    }

    private static byte[] fixed(int id, long value) {
        return ebml(id, ByteBuffer.allocate(8).putLong(value).array());
    }

    private static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) out.write(part, 0, part.length);
        return out.toByteArray();
    }
}
