// Stand-in for RecyclerView.ViewHolder (shrunk name): a the row's view, r the adapter that bound it, q the RecyclerView that shows it.
package p3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class s0_2 {
    public final View a;
    public x r;
    public RecyclerView q;

    public s0_2(View itemView) {
        if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
        this.a = itemView;
    }
}
