// Stand-in for Kotlin's kotlin.jvm.internal.Ref.LongRef (shrunk name): a is the boxed long a lambda shares with its caller.
package ca;

public final class n_2 implements java.io.Serializable {
    public long a;
}
