// Stand-in for Kotlin's DropTakeSequence (renamed): a sequence that takes its first n elements itself.
package sequences;

public interface DroppableSequence extends Sequence {
    Sequence take(int count);
}
