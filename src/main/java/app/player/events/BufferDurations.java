/*
 * Holds five buffering durations, four in milliseconds as int and one start delay as long, as an
 * immutable value with field-by-field equality.
 */
package app.player.events;

public final class BufferDurations {
    public final int minMs;
    public final int maxMs;
    public final int preReadMs;
    public final int afterRebufferMs;
    public final long startDelayMs;

    public BufferDurations(int minMs,int maxMs,int preReadMs,int afterRebufferMs,long startDelayMs) {
        super();
        this.minMs = minMs;
        this.maxMs = maxMs;
        this.preReadMs = preReadMs;
        this.afterRebufferMs = afterRebufferMs;
        this.startDelayMs = startDelayMs;
    }

    /**
     * Two instances are equal only when all five fields match, compared in declaration order with
     * an early return on the first mismatch.
     */
    @Override
    public boolean equals(Object other) {
        boolean same = true;
        if(this == other) {
            return true;
        }
        if(!(other instanceof BufferDurations)) {
            return false;
        }
        BufferDurations that = (BufferDurations)other;
        if(this.minMs != that.minMs) {
            return false;
        }
        if(this.maxMs != that.maxMs) {
            return false;
        }
        if(this.preReadMs != that.preReadMs) {
            return false;
        }
        if(this.afterRebufferMs != that.afterRebufferMs) {
            return false;
        }
        return this.startDelayMs == that.startDelayMs ? same : false;
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, so equal instances get equal hashes; startDelayMs
        // is added last rather than multiplied.
        int result = Integer.hashCode(this.minMs) * 31;
        result = a4.h0_2.D(this.maxMs, result, 31);
        result = a4.h0_2.D(this.preReadMs, result, 31);
        result = a4.h0_2.D(this.afterRebufferMs, result, 31);
        return Long.hashCode(this.startDelayMs) + result;
    }

    @Override
    public String toString() {
        // The labels here differ from the Java field names, e.g. preReadMs prints as
        // avantLectureMs, which matters to anyone searching logs.
        return "DureesTampon(minMs=" + this.minMs + ", maxMs=" + this.maxMs + ", avantLectureMs=" + this.preReadMs + ", apresCoupureMs=" + this.afterRebufferMs + ", differeDemarrageMs=" + this.startDelayMs + ")";
    }
}
