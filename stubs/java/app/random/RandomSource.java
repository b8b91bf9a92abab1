// Stand-in for Kotlin's kotlin.random.Random (renamed): the stdlib's abstract class under another name.
package app.random;

public abstract class RandomSource extends kotlin.random.Random {
}
