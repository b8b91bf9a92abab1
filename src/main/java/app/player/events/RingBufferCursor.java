/*
 * Serves two separate uses, chosen by constructor: one steps through a list of k1.i segments as a
 * q1.c_2 cursor, the other copies byte ranges out of a ring-buffer file reached through z3.i. The
 * fields limit, cursor, base and source mean different things in each mode. a, l and next cast
 * source to a List, while read casts it to z3.i, so each method only works with the matching
 * constructor.
 */
package app.player.events;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

public final class RingBufferCursor implements q1.c_2 {
    public final long limit;
    public long cursor;
    public long base;
    public final Object source;

    // Iterates over a list of segments, offset by the given base.
    public RingBufferCursor(long base, List segments) {
        // limit is the last valid index, capped at Integer.MAX_VALUE; an empty list gives -1, so
        // the first next returns false.
        long lastIndex = Math.min(segments.size() - 1, 2147483647L);
        this.limit = lastIndex;
        // The cursor starts before the first element, so next must be called once before a or l,
        // which otherwise throw NoSuchElementException.
        this.cursor = -1L;
        this.base = base;
        this.source = segments;
    }

    @Override
    public long a() {
        long index = this.cursor;
        if (index < 0 || index > this.limit) {
            throw new NoSuchElementException();
        }
        k1.i segment = (k1.i) ((List) this.source).get((int) index);
        // a adds the segment's c on top of the base-plus-e value that l returns.
        return this.base + segment.e + segment.c;
    }

    public boolean contains(long position) {
        // Accepted positions run from the larger of cursor and base minus limit up to base
        // inclusive; for example base 1000, limit 256 and cursor 700 accept 744 through 1000.
        long lowest = Math.max(this.cursor, this.base - this.limit);
        return position <= this.base && lowest <= position;
    }

    public int read(long position, byte[] target, int offset, int length) throws IOException {
        Intrinsics.checkNotNullParameter(target, "cible");
        if (contains(position)) {
            // The read stops at base: position 990, base 1000 and length 64 copy only 10 bytes,
            // and a position equal to base copies none and returns 0.
            int count = (int) Math.min(length, this.base - position);
            int done = 0;
            while (done < count) {
                long relative = (done + position) - this.cursor;
                long capacity = this.limit;
                // The offset wraps modulo the capacity, and each chunk stops at the file end, so a
                // range crossing it is read in two seeks: with capacity 256, relative 250 and
                // count 10, 6 bytes come from offset 250 and then 4 from offset 0.
                long ringOffset = relative % capacity;
                int chunk = (int) Math.min(count - done, capacity - ringOffset);
                RandomAccessFile file = ((DiskBuffer) ((z3.i) this.source).b).accessFile;
                file.seek(ringOffset);
                file.readFully(target, offset + done, chunk);
                done += chunk;
            }
            return count;
        }
        throw new IllegalArgumentException(("position " + position + " hors de l'anneau").toString());
    }

    @Override
    public boolean next() {
        long index = this.cursor + 1;
        this.cursor = index;
        return index <= this.limit;
    }

    // Reads from a disk-backed ring buffer of the given capacity.
    public RingBufferCursor(long capacity, z3.i diskBuffer) {
        // cursor and base are left at their default of 0 here.
        this.limit = capacity;
        this.source = diskBuffer;
    }

    @Override
    public long l() {
        long index = this.cursor;
        if (index < 0 || index > this.limit) {
            throw new NoSuchElementException();
        }
        return this.base + ((k1.i) ((List) this.source).get((int) index)).e;
    }
}
