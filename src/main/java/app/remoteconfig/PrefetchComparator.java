/*
 * Orders PrefetchRequest objects by the delegate SortOrder first. On a tie, it returns o_2.j
 * applied to the two requests' enqueuedAt values, in argument order.
 */
package app.remoteconfig;

import java.util.Comparator;

import app.crashreport.SortOrder;

public final class PrefetchComparator implements Comparator {
    public final SortOrder delegate;

    public PrefetchComparator(SortOrder sortOrder) {
        this.delegate = sortOrder;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int compare = this.delegate.compare(obj, obj2);
        return compare != 0 ? compare : com.google.android.gms.internal.cast.o_2.j(((PrefetchRequest) obj).enqueuedAt, ((PrefetchRequest) obj2).enqueuedAt);
    }
}
