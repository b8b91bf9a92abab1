// Stand-in for Kotlin's SequencesKt (shrunk name): X is map, delegating to the stdlib.
package ja;

public final class l_2 {
    private l_2() {
    }

    public static kotlin.sequences.Sequence X(kotlin.sequences.Sequence sequence, kotlin.jvm.functions.Function1 transform) {
        return kotlin.sequences.SequencesKt.map(sequence, transform);
    }
}
