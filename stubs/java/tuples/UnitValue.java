// Stand-in for Kotlin's Unit as a value of its own type (renamed): UNIT, the one value.
package tuples;

public final class UnitValue {
    public static final UnitValue UNIT = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
