// Stand-in for Guava's Lists (renamed): transform is a live view mapping each element through the mapper.
package collect;

import com.google.common.collect.Lists;

import functions.Mapper;

import java.util.List;

public final class ListViews {
    private ListViews() {
    }

    public static List transform(List from, Mapper mapper) {
        return Lists.transform(from, mapper::apply);
    }
}
