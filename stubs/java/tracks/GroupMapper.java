// Stand-in for a Media3 session mapper over track groups (renamed, kind-keyed): kind 1 hands each group on unchanged.
package tracks;

import com.google.common.base.Function;

public final class GroupMapper implements Function {
    public final int kind;

    public GroupMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object group) {
        return group;
    }
}
