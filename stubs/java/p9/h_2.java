// Stand-in for Kotlin's Result.Failure (shrunk name): the type callers test with instanceof; result.Failure, what p9.a_2.b makes, is one.
package p9;

public interface h_2 {
}
