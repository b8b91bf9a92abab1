/*
 * One comparator class whose kind, fixed at construction, picks among ten orderings of different
 * element types: files, map entries, PrefetchRequest, Date, several library types, and views.
 * Every element must have the type its kind expects, or the cast throws ClassCastException. Most
 * cases delegate to overloads of o_2.j.
 */
package app.crashreport;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.remoteconfig.PrefetchRequest;

import com.google.android.gms.internal.cast.o_2;

import app.ui.view.h0_2;
import app.ui.view.p0_2;

import java.io.File;
import java.util.Comparator;
import java.util.Date;
import java.util.Map;
import java.util.WeakHashMap;

import p3.m_2;

import x8.n0_2;
import x8.t0_2;

public final class SortOrder implements Comparator {
    // Selects which comparison this comparator applies.
    public final int kind;

    public SortOrder(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        switch (this.kind) {
            case 0:
                return o_2.j(((File) left).getName(), ((File) right).getName());
            case 1:
                return o_2.j((String) ((Map.Entry) left).getKey(), (String) ((Map.Entry) right).getKey());
            case 2:
                PrefetchRequest prefetchRequest = (PrefetchRequest) left;
                PrefetchRequest prefetchRequest2 = (PrefetchRequest) right;
                // The arguments are swapped, so the higher priority sorts first.
                return o_2.j(prefetchRequest2.priority, prefetchRequest.priority);
            case 3:
                return o_2.j((Integer) ((Map.Entry) left).getKey(), (Integer) ((Map.Entry) right).getKey());
            case 4:
                return o_2.j(((File) left).lastModified(), ((File) right).lastModified());
            case 5:
                return o_2.j((Date) left, (Date) right);
            case 6:
                return o_2.j(((t0_2) left).e, ((t0_2) right).e);
            case 7:
                return o_2.j(((n0_2) left).d, ((n0_2) right).d);
            case 8:
                // Right minus left, so larger b() values come first.
                return ((m3.a_2) right).b() - ((m3.a_2) left).b();
            case 9:
                m_2 task = (m_2) left;
                m_2 otherTask = (m_2) right;
                RecyclerView view = task.d;
                boolean hasNoView = view == null;
                // Tasks with a null d sort after those with one; then tasks whose a is true come
                // first, then larger b, then smaller c. With both views present and both a true, b
                // values 5 and 3 give 3 - 5 = -2, so the task with 5 comes first.
                if (hasNoView != (otherTask.d == null)) {
                    return true == hasNoView ? 1 : -1;
                }
                boolean flag = task.a;
                if (flag == otherTask.a) {
                    int diff = otherTask.b - task.b;
                    return diff != 0 ? diff : task.c - otherTask.c;
                }
                return true != flag ? 1 : -1;
            // Covers every kind outside 0 to 9, ordering views by descending h0_2.e value; equal
            // values compare as 0.
            default:
                View firstView = (View) left;
                View secondView = (View) right;
                WeakHashMap weakHashMap = p0_2.a;
                float firstDepth = h0_2.e(firstView);
                float secondDepth = h0_2.e(secondView);
                if (firstDepth > secondDepth) {
                    return -1;
                }
                return firstDepth < secondDepth ? 1 : 0;
        }
    }
}
