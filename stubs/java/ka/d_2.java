// Stand-in for Kotlin's MatchResult group-values list (shrunk name): a read-only list of the groups' texts.
package ka;

import java.util.AbstractList;
import java.util.List;

public final class d_2 extends AbstractList<String> {
    private final List<String> groups;

    public d_2(List<String> groups) {
        this.groups = groups;
    }

    @Override
    public String get(int index) {
        return this.groups.get(index);
    }

    @Override
    public int size() {
        return this.groups.size();
    }
}
