/*
 * The host's part, not the app's: media files for the local server, written in code so that no
 * binary sits in the repository. A WAV file is a 440 Hz tone (8 kHz, mono, 16 bits); an MP3 file
 * is a run of valid MPEG-1 Layer III frame headers (128 kbit/s, 44.1 kHz) with silent frames, and
 * may end with bytes that hold no frame at all (garbage), as a broken stream does.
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

    /** Writes file (its extension tells wav or mp3) with seconds of media, then garbage zero bytes (mp3 only). */
    public static void write(File file, int seconds, int garbage) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), file.getName().endsWith(".wav") ? wav(seconds) : mp3(seconds, garbage));
    }

    public static byte[] wav(int seconds) {
        int rate = 8000;
        int samples = rate * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes())
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            b.putShort((short) (3000 * Math.sin(2 * Math.PI * 440 * i / rate)));
        }
        return b.array();
    }

    public static byte[] mp3(int seconds, int garbage) {
        // 1152 samples a frame at 44.1 kHz; 144 * 128000 / 44100 = 417 bytes a frame without padding.
        int frames = (int) Math.ceil(seconds * 44100.0 / 1152);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] frame = new byte[417];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x90;
        frame[3] = (byte) 0x00;
        for (int i = 0; i < frames; i++) {
            out.write(frame, 0, frame.length);
        }
        out.write(new byte[garbage], 0, garbage);
        return out.toByteArray();
    }
}
