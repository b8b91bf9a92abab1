// Stand-in for datatransport's PriorityMapping: the number a priority is stored under.
package priorities;

import formats.Priority;

public final class PriorityCodes {
    private PriorityCodes() {
    }

    public static int toCode(Priority priority) {
        return priority.ordinal();
    }

    public static Priority valueOf(int code) {
        return Priority.values()[code];
    }
}
