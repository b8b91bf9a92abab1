// Stand-in for Kotlin's kotlin.Unit (renamed, shrunk package): the one unit value of this name.
package p9;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
