/*
 * The host's part, not the app's: reads an MPEG-TS byte stream as a receiver would (PAT, PMT, PES
 * headers) and sums up what it carries, to check what the Cast relay serves. Per elementary stream:
 * its PID, stream type, PES count, first and last PTS (seconds, 90 kHz), whether the decode times
 * (DTS, else PTS) rise, and how many PES start on a random access point.
 */
package host;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TsSummary {
    /** One elementary stream of the PMT. */
    public static final class Stream {
        public final int pid;
        public final int type;
        public final List<Long> pts = new ArrayList<>();
        public final List<Long> dts = new ArrayList<>();
        public int randomAccess;

        Stream(int pid, int type) {
            this.pid = pid;
            this.type = type;
        }

        /** Decode times never go back. */
        public boolean rising() {
            for (int i = 1; i < dts.size(); i++) if (dts.get(i) < dts.get(i - 1)) return false;
            return true;
        }

        @Override
        public String toString() {
            String name = type == 0x1b ? "H.264" : type == 0x24 ? "HEVC" : type == 0x0f ? "AAC" : type == 0x03 ? "MPEG audio" : "type " + type;
            return String.format(java.util.Locale.ROOT, "pid 0x%x %s: %d PES, PTS %.3f..%.3f s, %s, %d random access",
                    pid, name, pts.size(), pts.isEmpty() ? 0 : pts.get(0) / 90000.0, pts.isEmpty() ? 0 : pts.get(pts.size() - 1) / 90000.0,
                    rising() ? "DTS rising" : "DTS NOT rising", randomAccess);
        }
    }

    public final Map<Integer, Stream> streams = new LinkedHashMap<>();
    public int packets;
    /** Packets that do not start with the 0x47 sync byte, or a stream shorter than a packet. */
    public int errors;

    public static TsSummary of(byte[] ts) {
        TsSummary summary = new TsSummary();
        int pmtPid = -1;
        if (ts.length % 188 != 0) summary.errors++;
        for (int at = 0; at + 188 <= ts.length; at += 188) {
            summary.packets++;
            if (ts[at] != 0x47) {
                summary.errors++;
                continue;
            }
            boolean start = (ts[at + 1] & 0x40) != 0;
            int pid = (ts[at + 1] & 0x1f) << 8 | ts[at + 2] & 0xff;
            int control = (ts[at + 3] >> 4) & 3;
            int p = at + 4;
            boolean randomAccess = false;
            if ((control & 2) != 0) {
                int length = ts[p] & 0xff;
                randomAccess = length > 0 && (ts[p + 1] & 0x40) != 0;
                p += 1 + length;
            }
            if ((control & 1) == 0 || p >= at + 188 || !start) continue;
            if (pid == 0 || pid == pmtPid) {
                p += 1 + (ts[p] & 0xff);
                int sectionEnd = p + 3 + ((ts[p + 1] & 0x0f) << 8 | ts[p + 2] & 0xff) - 4;
                if (pid == 0) {
                    pmtPid = (ts[p + 10] & 0x1f) << 8 | ts[p + 11] & 0xff;
                } else {
                    int q = p + 12 + ((ts[p + 10] & 0x0f) << 8 | ts[p + 11] & 0xff);
                    while (q + 5 <= sectionEnd) {
                        int esPid = (ts[q + 1] & 0x1f) << 8 | ts[q + 2] & 0xff;
                        summary.streams.putIfAbsent(esPid, new Stream(esPid, ts[q] & 0xff));
                        q += 5 + ((ts[q + 3] & 0x0f) << 8 | ts[q + 4] & 0xff);
                    }
                }
                continue;
            }
            Stream stream = summary.streams.get(pid);
            if (stream == null || ts[p] != 0 || ts[p + 1] != 0 || ts[p + 2] != 1) continue;
            int flags = ts[p + 7] & 0xc0;
            long pts = timestamp(ts, p + 9);
            stream.pts.add(pts);
            stream.dts.add(flags == 0xc0 ? timestamp(ts, p + 14) : pts);
            if (randomAccess) stream.randomAccess++;
        }
        return summary;
    }

    private static long timestamp(byte[] b, int p) {
        return ((long) (b[p] & 0x0e) << 29) | ((b[p + 1] & 0xff) << 22) | ((b[p + 2] & 0xfe) << 14) | ((b[p + 3] & 0xff) << 7) | ((b[p + 4] & 0xfe) >> 1);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("mpeg-ts " + packets + " packets" + (errors > 0 ? ", " + errors + " errors" : ""));
        for (Stream stream : streams.values()) text.append("\n  ").append(stream);
        return text.toString();
    }
}
