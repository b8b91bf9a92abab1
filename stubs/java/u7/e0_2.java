// Stand-in for a copy of the switch map over RevenueCat's LogIntent (shrunk name): the same array as logging.LogIntentSwitch.CASES.
package u7;

public final class e0_2 {
    public static final int[] $SwitchMap$u7$c0_2 = logging.LogIntentSwitch.CASES;

    private e0_2() {
    }
}
