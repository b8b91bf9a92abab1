// Stand-in for Kotlin's kotlin.sequences.Sequence (renamed): the stdlib's interface under another name.
package sequences;

public interface Sequence extends kotlin.sequences.Sequence<Object> {
}
