// Stand-in for RecyclerView.Adapter (shrunk name): a item count, d creates a row's holder, c binds it; the RecyclerView stand-in asks it again on notifyDataSetChanged.
package p3;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class x {
    final ArrayList<RecyclerView> attached = new ArrayList<>();

    public abstract int a();

    public abstract void c(s0_2 holder, int position);

    public abstract s0_2 d(ViewGroup parent, int viewType);

    public final void notifyDataSetChanged() {
        for (RecyclerView view : new ArrayList<>(attached)) {
            view.rebind();
        }
    }

    public final void notifyItemChanged(int position) {
        for (RecyclerView view : new ArrayList<>(attached)) {
            view.rebind(position);
        }
    }

    public final void register(RecyclerView view) {
        if (!attached.contains(view)) attached.add(view);
    }

    public final void unregister(RecyclerView view) {
        attached.remove(view);
    }
}
