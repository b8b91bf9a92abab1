// Stand-in for Kotlin's kotlin.jvm.internal.Ref.BooleanRef (shrunk name): a is the boxed boolean a lambda shares with its caller.
package ca;

public final class l_2 implements java.io.Serializable {
    public boolean a;
}
