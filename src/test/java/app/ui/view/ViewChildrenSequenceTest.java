/*
 * Builds a small view tree and walks it with ViewChildrenSequence to check the order in which
 * views are visited.
 */
package app.ui.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewChildrenSequenceTest {

    /**
     * Drains the sequence through its iterator into a list, keeping the order in which it yields.
     */
    private static List<View> walk(View view) {
        List<View> seen = new ArrayList<>();
        for (Iterator<View> it = ViewChildrenSequenceKt.ViewChildrenSequence(view).iterator(); it.hasNext(); ) {
            seen.add(it.next());
        }
        return seen;
    }

    @Test
    public void yieldsTheViewThenEveryDescendantDepthFirst() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        LinearLayout row = new LinearLayout(context);
        TextView first = new TextView(context);
        TextView second = new TextView(context);
        TextView last = new TextView(context);
        // row is added to root before last, so row's whole subtree must come before last in the
        // walk.
        row.addView(first);
        row.addView(second);
        root.addView(row);
        root.addView(last);

        // Pre-order and depth first: root, then row, then row's children in insertion order, and
        // only then root's next child.
        assertEquals(Arrays.asList(root, row, first, second, last), walk(root));
        // A view with no children yields only itself.
        assertEquals(Arrays.asList(last), walk(last));
    }
}
