// Stand-in for Kotlin's TakeSequence (renamed): the first count elements of a sequence (delegates to the stdlib's take).
package sequences;

import java.util.Iterator;

public final class LimitedSequence implements DroppableSequence {
    public final Sequence sequence;
    public final int count;

    public LimitedSequence(Sequence sequence, int count, int kind) {
        this.sequence = sequence;
        this.count = count;
    }

    @Override
    public Iterator<Object> iterator() {
        return kotlin.sequences.SequencesKt.take(this.sequence, this.count).iterator();
    }

    @Override
    public Sequence take(int count) {
        return new LimitedSequence(this.sequence, Math.min(count, this.count), 0);
    }
}
