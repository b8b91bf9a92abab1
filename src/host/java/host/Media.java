/*
 * The host's part, not the app's: media files for the local server, written in code so that no
 * binary sits in the repository. A WAV file is a 440 Hz tone (8 kHz, mono, 16 bits); an AMR file
 * is a run of silent AMR-NB frames and may end with bytes that no frame header can start with
 * (garbage), as a broken stream does.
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

    /** Writes file (its extension tells wav or amr) with seconds of media, then garbage bytes (amr only). */
    public static void write(File file, int seconds, int garbage) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), file.getName().endsWith(".wav") ? wav(seconds) : amr(seconds, garbage));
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
}
