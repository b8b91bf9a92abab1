// Stand-in for Kotlin's kotlin.jvm.internal.Ref.ObjectRef (shrunk name): a is the boxed reference a lambda shares with its caller.
package ca;

public final class o_2 implements java.io.Serializable {
    public Object a;
}
