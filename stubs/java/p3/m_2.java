// Stand-in for RecyclerView's GapWorker.Task (shrunk name): a immediate, b view velocity, c distance to the item, d the RecyclerView.
package p3;

import androidx.recyclerview.widget.RecyclerView;

public class m_2 {
    public boolean a;
    public int b;
    public int c;
    public RecyclerView d;
}
